/*
 * Delayed retry task posted by onSettingsFailed; it fetches the startup settings again through
 * loadSettings.
 */
package com.ixvinor.player;

class SplashActivity$4 implements Runnable{
	final SplashActivity activity;

	SplashActivity$4(SplashActivity paramSplashActivity){
		activity = paramSplashActivity;
	}

	@Override
	public void run(){
		SplashActivity.access$2200(activity);
	}
}
