package com.ixvinor.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoStartReceiver extends BroadcastReceiver{
	@Override
	public native void onReceive(Context paramContext, Intent paramIntent);
}
