/*
 * Runs on the UI thread after a download succeeds: it clears the running flag, closes the progress
 * dialog, opens the package installer for the saved file, then calls onStop and onDone.
 */
package com.ixvinor.player;

class PlayerDownloader$2 implements Runnable{
	final PlayerDownloader downloader;

	PlayerDownloader$2(PlayerDownloader paramPlayerDownloader){
		downloader = paramPlayerDownloader;
	}

	@Override
	public void run(){
		PlayerDownloader.isRunning = false;
		PlayerDownloader.access$1500(downloader).dismiss();
		PlayerDownloader.access$1600(downloader);
		if (PlayerDownloader.access$1400(downloader) != null)
			PlayerDownloader.access$1400(downloader).onStop();
		if (PlayerDownloader.access$1200(downloader) != null)
			PlayerDownloader.access$1200(downloader).onDone();
	}
}
