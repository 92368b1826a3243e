package com.ixvinor.player;

class PlayerDownloader$2 implements Runnable{
	final PlayerDownloader val$a;

	PlayerDownloader$2(PlayerDownloader paramPlayerDownloader){
		val$a = paramPlayerDownloader;
	}

	@Override
	public native void run();
}
