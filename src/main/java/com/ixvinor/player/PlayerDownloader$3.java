package com.ixvinor.player;

import android.widget.Toast;

class PlayerDownloader$3 implements Runnable{
	final PlayerDownloader val$b;
	final String val$a;

	PlayerDownloader$3(PlayerDownloader paramPlayerDownloader, String paramString){
		val$b = paramPlayerDownloader;
		val$a = paramString;
	}

	@Override
	public void run(){
		PlayerDownloader.isRunning = false;
		PlayerDownloader.access$1500(val$b).dismiss();
		Toast.makeText(PlayerDownloader.access$900(val$b), val$a, Toast.LENGTH_LONG).show();
		if (PlayerDownloader.access$1400(val$b) != null)
			PlayerDownloader.access$1400(val$b).onStop();
	}
}
