package com.ixvinor.player;

class PlayerDownloader$3 implements Runnable{
	final PlayerDownloader val$b;
	final String val$a;

	PlayerDownloader$3(PlayerDownloader paramPlayerDownloader, String paramString){
		val$b = paramPlayerDownloader;
		val$a = paramString;
	}

	@Override
	public native void run();
}
