/*
 * Holds shared helpers for the Robolectric tests. waitFor polls a condition while advancing the
 * main looper. lists rebuilds the channel-list directory from name/text pairs. row and text lay a
 * RecyclerView out so that its holders exist. key sends a full key press and then runs the looper.
 */
package com.ixvinor.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.view.KeyEvent;

import com.ixvinor.player.cache.ChannelList;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: run the main looper until a condition holds, press keys. */
final class TestSupport {
    /**
     * Each of up to 750 rounds advances the looper by 20 ms and sleeps 10 ms of real time so
     * background threads can progress. That gives 15000 ms of looper time, enough for StartTest's
     * two 3-second retry waits, before the final assert fails.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Replaces every channel list with the given name/text pairs and chooses the first. */
    static void lists(String... nameAndText) {
        // Set before the first ChannelList call below.
        PlayerActivity.appContext = RuntimeEnvironment.getApplication();
        // listFiles returns null when the directory does not exist, and the loop then deletes
        // nothing.
        File[] old = new File(ChannelList.CHANNEL_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // Arguments are read in pairs; an odd count makes nameAndText[i + 1] throw on the last
        // name.
        for (int i = 0; i < nameAndText.length; i += 2) {
            ChannelList.saveValue(nameAndText[i], nameAndText[i + 1]);
        }
        ChannelList.setMode(0);
    }

    /** Lays the list out and gives the holder of a row. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has no bound holders. A fixed 1000 by 1000
        // area lays out the short lists used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // Returns null for a position that is out of range or not laid out, and callers then fail
        // on use.
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    static void key(Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // The activity gets both the down and the up event, so handlers reacting to either one
        // run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idling afterwards runs whatever the key handling posted before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
