package com.ixvinor.player;

class SplashActivity$1$2 implements Runnable{
	final SplashActivity$1 val$a;

	SplashActivity$1$2(SplashActivity$1 outer){
		val$a = outer;
	}

	@Override
	public void run(){
		SplashActivity.access$1200(val$a.val$a, val$a.error);
	}
}
