package com.ixvinor.player;

class SplashActivity$5 implements Runnable{
	final SplashActivity val$b;
	final String val$a;

	SplashActivity$5(SplashActivity paramSplashActivity, String paramString){
		val$b = paramSplashActivity;
		val$a = paramString;
	}

	@Override
	public native void run();
}
