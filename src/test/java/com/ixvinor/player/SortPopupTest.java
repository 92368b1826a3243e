/*
 * Tests the sort popup that the LEFT key opens. It shows the channel lists in one column and the
 * channels of the focused list in another. Setup writes two lists and gives their files fixed
 * modification times. order() focuses category 0 and reads the first list name and its first two
 * channels as "list:first,second". sortBy changes the Spinner and calls its listener directly,
 * then idles so that the re-sorted lists are bound before they are read.
 */
package com.ixvinor.player;

import static com.ixvinor.player.TestSupport.key;
import static com.ixvinor.player.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.ixvinor.player.cache.ChannelList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Sort popup. */
@RunWith(RobolectricTestRunner.class)
public class SortPopupTest {
    private ActivityController<PlayerActivity> controller;
    private PopupWindow popup;

    @Before
    public void start() {
        // "央视" has two channels named CCTV-5 with different addresses, followed by CCTV-1, so a
        // row must be told apart by position rather than by name.
        TestSupport.lists("卫视", "浙江卫视,http://tv/zj\n湖南卫视,http://tv/hn\n", "央视", "CCTV-5,http://tv/5\nCCTV-5,http://tv/5b\nCCTV-1,http://tv/1\n");
        // 央视 加入得早
        new File(ChannelList.CHANNEL_DIR, "央视").setLastModified(1000000L);
        // In time order (mode 0) the older file comes first, so "央视" (1000000) precedes "卫视"
        // (2000000).
        new File(ChannelList.CHANNEL_DIR, "卫视").setLastModified(2000000L);
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        key(controller.get(), KeyEvent.KEYCODE_DPAD_LEFT);
        // The popup is taken from the application shadow right after LEFT, so every test starts
        // with it showing.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private RecyclerView list(int id) {
        return popup.getContentView().findViewById(id);
    }

    private void focusCategory(int position) {
        View row = TestSupport.row(list(R.id.category_list), position).itemView;
        row.getOnFocusChangeListener().onFocusChange(row, true);
    }

    private String order() {
        // Focusing category 0 first makes the channel column show the list that currently sorts
        // first.
        focusCategory(0);
        RecyclerView channels = list(R.id.channel_list);
        return text(list(R.id.category_list), 0, R.id.list_name) + ":" + text(channels, 0, R.id.channel_name) + ","
                + text(channels, 1, R.id.channel_name);
    }

    private void sortBy(int mode) {
        Spinner spinner = popup.getContentView().findViewById(R.id.sort_sorter);
        spinner.setSelection(mode);
        // The listener is called by hand with the same position as id, so the new mode takes
        // effect whether or not setSelection alone fires it.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, mode, mode);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEveryListWithItsChannelsAndAClickPlaysOne() {
        assertTrue(popup.isShowing());
        assertEquals(2, list(R.id.category_list).getAdapter().getItemCount());
        // In time order the channels keep their file order: CCTV-5, CCTV-5, then CCTV-1.
        assertEquals("央视:CCTV-5,CCTV-5", order());
        // 同名频道在前面时，点击仍播放点中的那一个
        TestSupport.row(list(R.id.channel_list), 2).itemView.performClick();
        assertEquals("http://tv/1", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
        assertFalse(popup.isShowing());
    }

    @Test
    public void letterOrderThenTimeOrder() {
        sortBy(1);
        // Letter order moves "卫视" first and sorts its channels, putting "湖南卫视" before "浙江卫视".
        assertEquals("卫视:湖南卫视,浙江卫视", order());
        sortBy(0);
        // Switching back to mode 0 restores both the list order and the file order of the
        // channels.
        assertEquals("央视:CCTV-5,CCTV-5", order());
    }

    @Test
    public void theCloseButtonCloses() {
        popup.getContentView().findViewById(R.id.sort_close).performClick();
        assertFalse(popup.isShowing());
    }
}
