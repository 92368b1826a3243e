/*
 * Receives the provider start-up settings result and stores the content or the error text in a
 * field. It then passes itself to a runnable posted on the activity's UI thread.
 */
package com.ixvinor.player;

import com.ixvinor.player.util.ResultListener;

/**
 * 服务商启动设置的读取结果，交给主线程处理
 */
class SplashActivity$1 implements ResultListener{
	final SplashActivity activity;
	String text;
	String error;

	SplashActivity$1(SplashActivity paramSplashActivity){
		activity = paramSplashActivity;
	}

	@Override
	public void onSuccess(String content){
		text = content;
		activity.runOnUiThread(new SplashActivity$1$1(this));
	}

	@Override
	public void onError(Exception e){
		error = e.toString();
		activity.runOnUiThread(new SplashActivity$1$2(this));
	}
}
