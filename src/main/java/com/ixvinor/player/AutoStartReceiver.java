/*
 * Starts SplashActivity when the boot-completed broadcast arrives, so the player opens after a
 * restart; any other broadcast action is ignored.
 */
package com.ixvinor.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoStartReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context paramContext, Intent paramIntent){
		if (Intent.ACTION_BOOT_COMPLETED.equals(paramIntent.getAction())){
			Intent intent = new Intent(paramContext, SplashActivity.class);
			// A receiver's context is not an activity, so the launch needs a new task or
			// startActivity fails.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			paramContext.startActivity(intent);
		}
	}
}
