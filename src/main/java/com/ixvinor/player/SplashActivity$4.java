package com.ixvinor.player;

class SplashActivity$4 implements Runnable{
	final SplashActivity val$a;

	SplashActivity$4(SplashActivity paramSplashActivity){
		val$a = paramSplashActivity;
	}

	@Override
	public void run(){
		SplashActivity.access$2200(val$a);
	}
}
