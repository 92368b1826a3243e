package com.ixvinor.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.ixvinor.player.cache.ChannelList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsAndSwitchesChannels() {
        ChannelList.saveValue("央视", "CCTV-1,http://a/1\nCCTV-2,http://a/2\n");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://a/1", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("http://a/2", shadowOf(PlayerActivity.ijkVideoView).getVideoPath());
        assertEquals("2  CCTV-2", PlayerActivity.overlayView.getText().toString());
        controller.destroy();
    }
}
