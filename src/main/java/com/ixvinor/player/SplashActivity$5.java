package com.ixvinor.player;

class SplashActivity$5 implements Runnable{
	final SplashActivity val$b;
	final String val$a;

	SplashActivity$5(SplashActivity paramSplashActivity, String paramString){
		val$b = paramSplashActivity;
		val$a = paramString;
	}

	@Override
	public void run(){
		SplashActivity.access$900(val$b).setText(val$a);
	}
}
