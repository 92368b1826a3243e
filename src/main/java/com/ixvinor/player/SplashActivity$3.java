package com.ixvinor.player;

class SplashActivity$3 implements Runnable{
	final SplashActivity val$a;

	SplashActivity$3(SplashActivity paramSplashActivity){
		val$a = paramSplashActivity;
	}

	@Override
	public void run(){
		val$a.a();
	}
}
