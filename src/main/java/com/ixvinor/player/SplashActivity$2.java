package com.ixvinor.player;

import com.ixvinor.player.callback.StateListener;

class SplashActivity$2 implements StateListener{
	final SplashActivity val$b;
	final PlayerDownloader val$a;

	SplashActivity$2(SplashActivity paramSplashActivity, PlayerDownloader paramPlayerDownloader){
		val$b = paramSplashActivity;
		val$a = paramPlayerDownloader;
	}

	@Override
	public void onStart(){
		val$b.runOnUiThread(new SplashActivity$5(val$b, "正在下载更新..."));
	}

	@Override
	public void onStop(){
		val$b.a();
	}
}
