package com.ixvinor.player;

import android.view.MotionEvent;
import android.view.View;

final class PlayerTouchListener implements View.OnTouchListener {
	private final PlayerActivity activity;

	PlayerTouchListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public native boolean onTouch(View v, MotionEvent event);
}
