package com.ixvinor.player;

class PlayerDownloader$2 implements Runnable{
	final PlayerDownloader val$a;

	PlayerDownloader$2(PlayerDownloader paramPlayerDownloader){
		val$a = paramPlayerDownloader;
	}

	@Override
	public void run(){
		PlayerDownloader.isRunning = false;
		PlayerDownloader.access$1500(val$a).dismiss();
		PlayerDownloader.access$1600(val$a);
		if (PlayerDownloader.access$1400(val$a) != null)
			PlayerDownloader.access$1400(val$a).onStop();
		if (PlayerDownloader.access$1200(val$a) != null)
			PlayerDownloader.access$1200(val$a).onDone();
	}
}
