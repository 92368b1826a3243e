package com.ixvinor.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixvinor.player.cache.ChannelList;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: run the main looper until a condition holds, press keys. */
final class TestSupport {
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Replaces every channel list with the given name/text pairs and chooses the first. */
    static void lists(String... nameAndText) {
        PlayerActivity.appContext = RuntimeEnvironment.getApplication();
        File[] old = new File(ChannelList.CHANNEL_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        for (int i = 0; i < nameAndText.length; i += 2) {
            ChannelList.saveValue(nameAndText[i], nameAndText[i + 1]);
        }
        ChannelList.setMode(0);
    }

    static void key(Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
