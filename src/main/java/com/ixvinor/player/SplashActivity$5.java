/*
 * Sets the splash message line to the given text. It is run through runOnUiThread because views
 * may only be changed on the UI thread.
 */
package com.ixvinor.player;

class SplashActivity$5 implements Runnable{
	final SplashActivity activity;
	final String message;

	SplashActivity$5(SplashActivity paramSplashActivity, String paramString){
		activity = paramSplashActivity;
		message = paramString;
	}

	@Override
	public void run(){
		SplashActivity.access$900(activity).setText(message);
	}
}
