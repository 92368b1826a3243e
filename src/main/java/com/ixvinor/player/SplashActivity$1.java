package com.ixvinor.player;

import com.ixvinor.player.util.ResultListener;

/**
 * 服务商启动设置的读取结果，交给主线程处理
 */
class SplashActivity$1 implements ResultListener{
	final SplashActivity val$a;
	String text;
	String error;

	SplashActivity$1(SplashActivity paramSplashActivity){
		val$a = paramSplashActivity;
	}

	@Override
	public void onSuccess(String content){
		text = content;
		val$a.runOnUiThread(new SplashActivity$1$1(this));
	}

	@Override
	public void onError(Exception e){
		error = e.toString();
		val$a.runOnUiThread(new SplashActivity$1$2(this));
	}
}
