/*
 * Passes the fetch error held by the outer listener to SplashActivity.onSettingsFailed, which
 * shows it and schedules a retry or the player.
 */
package com.ixvinor.player;

class SplashActivity$1$2 implements Runnable{
	final SplashActivity$1 listener;

	SplashActivity$1$2(SplashActivity$1 outer){
		listener = outer;
	}

	@Override
	public void run(){
		SplashActivity.access$1200(listener.activity, listener.error);
	}
}
