package com.ixvinor.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.ixvinor.player.callback.DoneListener;
import com.ixvinor.player.callback.StateListener;
import com.setting.MySettings;

public class PlayerDownloader {
	public static int maxRetries = 0;
	public static boolean isRunning = false;
	public static int progressValue = 0;
	public static String downloadId = "";
	public static String downloadBytes = "";
	public static String downloadName = "";
	public static String downloadTitle = "";
	public static String downloadMessage = "";
	public String downloadUrl;
	public MySettings settings;
	public String checkUrl;
	public String remoteUrl;
	public String versionInfo;
	public String localPath;
	public String tempPath;
	public String rawResponse;
	public String statusText;
	public String remoteName;
	private boolean cancelled;
	private ProgressDialog progressDialog;
	private StateListener callback;
	private DoneListener listener;
	private String versionLabel = "V1.0";
	private Handler uiHandler = new Handler() {
		@Override
		public native void handleMessage(Message msg);
	};
	String downloadFolder = Environment.getExternalStorageDirectory().getPath() + "/" + SplashActivity.appFolder + "/download/";
	private Context appContext;

	public PlayerDownloader(Context paramContext) {
		this.appContext = paramContext;
	}

	static native Context access$900(PlayerDownloader downloader);

	static native String access$1000(PlayerDownloader downloader, String text);

	static native boolean access$1100(PlayerDownloader downloader, boolean value);

	static native DoneListener access$1200(PlayerDownloader downloader);

	static native String access$1300(PlayerDownloader downloader);

	private native void c();

	static native StateListener access$1400(PlayerDownloader downloader);

	static native ProgressDialog access$1500(PlayerDownloader downloader);

	static native void access$1600(PlayerDownloader downloader);

	public native void a();

	public native void a(DoneListener listener);

	public native void a(StateListener callback);

	public native void a(String message, int progress);

	public native void b();

	class DownloadThread extends Thread {
		@Override
		public native void run();
	}
}
