/*
 * Touch listener for the player surface that shows the video view's controls on each finger-down;
 * returning true consumes every event.
 */
package com.ixvinor.player;

import android.view.MotionEvent;
import android.view.View;

final class PlayerTouchListener implements View.OnTouchListener {
	private final PlayerActivity activity;

	PlayerTouchListener(PlayerActivity activity) {
		this.activity = activity;
	}

	// 点击画面显示播放控制条
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			PlayerActivity.ijkVideoView.showControls(activity, activity);
		}
		return true;
	}
}
