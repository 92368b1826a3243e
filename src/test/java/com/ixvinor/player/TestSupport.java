package com.ixvinor.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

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

    static void key(Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
