package com.ixvinor.player;

class SplashActivity$4 implements Runnable{
	final SplashActivity val$a;

	SplashActivity$4(SplashActivity paramSplashActivity){
		val$a = paramSplashActivity;
	}

	@Override
	public native void run();
}
