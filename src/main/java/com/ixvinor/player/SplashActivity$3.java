/*
 * Delayed task posted by onSettingsFailed once the retries are used up; it leaves the splash
 * screen for the player.
 */
package com.ixvinor.player;

class SplashActivity$3 implements Runnable{
	final SplashActivity activity;

	SplashActivity$3(SplashActivity paramSplashActivity){
		activity = paramSplashActivity;
	}

	@Override
	public void run(){
		activity.startPlayer();
	}
}
