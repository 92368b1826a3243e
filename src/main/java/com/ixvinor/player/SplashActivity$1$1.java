package com.ixvinor.player;

class SplashActivity$1$1 implements Runnable{
	final SplashActivity$1 val$a;

	SplashActivity$1$1(SplashActivity$1 outer){
		val$a = outer;
	}

	@Override
	public native void run();
}
