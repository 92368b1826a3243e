/*
 * Update download listener: on start it shows a downloading message on the splash screen via the
 * UI thread. When the download stops, by success or failure, it opens the player.
 */
package com.ixvinor.player;

import com.ixvinor.player.callback.StateListener;

class SplashActivity$2 implements StateListener{
	final SplashActivity activity;
	final PlayerDownloader downloader;

	SplashActivity$2(SplashActivity paramSplashActivity, PlayerDownloader paramPlayerDownloader){
		activity = paramSplashActivity;
		downloader = paramPlayerDownloader;
	}

	@Override
	public void onStart(){
		activity.runOnUiThread(new SplashActivity$5(activity, "正在下载更新..."));
	}

	@Override
	public void onStop(){
		activity.startPlayer();
	}
}
