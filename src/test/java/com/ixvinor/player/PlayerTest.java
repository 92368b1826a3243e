/*
 * Covers playback of one list, channel switching, the channel list with favourites, the touch
 * controls and time-shift. In setup the list "央视" has six lines, of which only CCTV-1, CCTV-2 and
 * CCTV-5 are valid, at rows 0, 1 and 2. launch() builds a fresh PlayerActivity and idles the
 * looper, so a test can destroy it and relaunch to check what was persisted. Playback is read from
 * the static PlayerActivity.ijkVideoView through its shadow.
 */
package com.ixvinor.player;

import static com.ixvinor.player.TestSupport.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvinor.player.cache.ChannelList;
import com.ixvinor.player.cache.FavorList;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/** Playing, channel list and favourites, playback controls, time-shift. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity player;

    @Before
    public void start() {
        // 格式不对的行（没有逗号、没有名字、没有地址）不算频道
        TestSupport.lists("央视", "CCTV-1,http://tv/1\n没有逗号\n,http://tv/x\nCCTV-2,http://tv/2?x=1\n空地址,\nCCTV-5,http://tv/5\n");
        // Setup uses launch() so the relaunch inside tests goes through the same steps.
        launch();
    }

    private void launch() {
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        player = controller.get();
        // Idling runs the work the activity posted while starting, such as beginning playback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private static String playing() {
        return shadowOf(PlayerActivity.ijkVideoView).getVideoPath();
    }

    private RecyclerView.ViewHolder row(int id, int position) {
        return TestSupport.row(player.findViewById(id), position);
    }

    @Test
    public void playsTheListSwitchesWithWrapAndRemembersTheChannel() {
        assertEquals("http://tv/1", playing());
        assertTrue(PlayerActivity.ijkVideoView.isPlaying());
        // UP from the first channel wraps to the last: CCTV-1 → CCTV-5. The overlay shows the
        // 1-based position, 3, then the name.
        key(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("http://tv/5", playing());
        assertEquals("3  CCTV-5", PlayerActivity.overlayView.getText().toString());
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        // Two DOWN presses go CCTV-5 → CCTV-1 (wrapping forward) → CCTV-2. The "?x=1" query must
        // survive parsing.
        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("http://tv/2?x=1", playing());
        controller.destroy();
        // After a relaunch, playback resumes on the channel last played instead of the first one.
        launch();
        assertEquals("http://tv/2?x=1", playing());
    }

    @Test
    public void withNoListTheOverlaySaysSo() {
        controller.destroy();
        // Deleting the only list file leaves no list, so the overlay shows the message instead of
        // a channel.
        new File(ChannelList.CHANNEL_DIR, "央视").delete();
        launch();
        assertEquals("没有频道列表，请在网页中添加", PlayerActivity.overlayView.getText().toString());
    }

    @Test
    public void theChannelListPlaysAClickAndKeepsFavourites() {
        key(player, KeyEvent.KEYCODE_ENTER);
        assertEquals(View.VISIBLE, player.findViewById(R.id.channel_list_view).getVisibility());
        // A long click toggles the favourite for list 0, row 2 (CCTV-5) without playing it or
        // closing the list.
        row(R.id.channel_list_view, 2).itemView.performLongClick();
        assertTrue(new FavorList(player).contains(0, 2));
        row(R.id.channel_list_view, 2).itemView.performClick();
        assertEquals("http://tv/5", playing());
        assertEquals(View.GONE, player.findViewById(R.id.channel_list_view).getVisibility());

        controller.destroy();
        launch();
        key(player, KeyEvent.KEYCODE_ENTER);
        TextView mark = row(R.id.channel_list_view, 2).itemView.findViewById(R.id.subtitle);
        // The star is drawn from the saved favourites after the relaunch.
        assertEquals("★", mark.getText().toString());
        // A second long click on the same row removes the favourite again.
        row(R.id.channel_list_view, 2).itemView.performLongClick();
        assertFalse(new FavorList(player).contains(0, 2));
        player.onBackPressed();
        assertEquals(View.GONE, player.findViewById(R.id.channel_list_view).getVisibility());
    }

    @Test
    public void aTapShowsControlsThatPauseResumeAndHideThemselves() {
        long now = SystemClock.uptimeMillis();
        // A down event on the video view is enough to show the control bar as a PopupWindow.
        PlayerActivity.ijkVideoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View bar = popup.getContentView();
        // 按住进度条不动就松开，播放位置不变
        PlayerActivity.ijkVideoView.seekTo(120000);
        View seek = bar.findViewById(R.id.seek);
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // 120000 ms was set just before; a press and release without movement must not seek to the
        // touch point.
        assertEquals(120000, PlayerActivity.ijkVideoView.getCurrentPosition());
        bar.findViewById(R.id.toggle).performClick();
        assertFalse(PlayerActivity.ijkVideoView.isPlaying());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.play).getVisibility());
        bar.findViewById(R.id.close).performClick();
        // While playback is paused, the close button leaves the bar showing.
        assertTrue(popup.isShowing());
        bar.findViewById(R.id.play).performClick();
        assertTrue(PlayerActivity.ijkVideoView.isPlaying());
        // Seven seconds of looper time after resuming is long enough for the bar to hide itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(popup.isShowing());
    }

    @Test
    public void timeShiftReplaysFromTheChosenTimeAndReturnsToLive() {
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        IndicatorSeekBar bar = player.findViewById(R.id.timeshift_bar);
        assertTrue(bar.isShown());
        // Sets progress 600 below the maximum; Math.max keeps it from going negative if the
        // maximum is smaller.
        bar.setProgress(Math.max(0, bar.getMax() - 600));
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerActivity.isTimeshift);
        // The replay URL adds playseek with two 14-digit timestamps, start and end, joined by '-'.
        // The first argument prints the URL if the match fails.
        assertTrue(playing(), playing().matches("http://tv/1\\?playseek=\\d{14}-\\d{14}"));
        assertFalse(bar.isShown());

        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Progress at the maximum switches the label to "回到直播", and CENTER then returns to the
        // plain live URL.
        bar.setProgress(bar.getMax());
        assertEquals("回到直播", ((TextView) player.findViewById(R.id.custom_seekbar_progress)).getText().toString());
        key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(PlayerActivity.isTimeshift);
        assertEquals("http://tv/1", playing());
    }
}
