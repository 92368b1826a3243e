/*
 * Runs on the UI thread when a download throws: it clears the running flag, closes the dialog and
 * shows the error text as a long toast. It then calls the state listener's onStop, but never the
 * done listener.
 */
package com.ixvinor.player;

import android.widget.Toast;

class PlayerDownloader$3 implements Runnable{
	final PlayerDownloader downloader;
	final String message;

	PlayerDownloader$3(PlayerDownloader paramPlayerDownloader, String paramString){
		downloader = paramPlayerDownloader;
		message = paramString;
	}

	@Override
	public void run(){
		PlayerDownloader.isRunning = false;
		PlayerDownloader.access$1500(downloader).dismiss();
		Toast.makeText(PlayerDownloader.access$900(downloader), message, Toast.LENGTH_LONG).show();
		if (PlayerDownloader.access$1400(downloader) != null)
			PlayerDownloader.access$1400(downloader).onStop();
	}
}
