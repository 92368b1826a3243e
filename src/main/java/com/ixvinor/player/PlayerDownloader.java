/*
 * Downloads the file at downloadUrl into the app's download folder on a background thread, shows a
 * progress dialog that cannot be cancelled, and on success hands the file to the system package
 * installer. start() shows the dialog, sets the static isRunning flag, calls StateListener.onStart
 * and launches DownloadThread. The thread sends percentages through uiHandler to showProgress,
 * then posts PlayerDownloader$2 on success or PlayerDownloader$3 on failure; both reach this
 * object's private state through the static access methods. downloadUrl must be set before
 * start(), and the object must be built on a looper thread.
 */
package com.ixvinor.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.ixvinor.player.callback.DoneListener;
import com.ixvinor.player.callback.StateListener;
import android.support.v4.content.FileProvider;

import com.setting.MySettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlayerDownloader {
	/**
	 * Static state shared by every instance: isRunning is true from start() until one of the
	 * posted finish tasks runs, and progressValue keeps the last percent shown.
	 */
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
	/**
	 * A no-argument Handler binds to the looper of the constructing thread, so updates sent from
	 * DownloadThread are applied on that thread, normally the UI thread.
	 */
	private Handler uiHandler = new Handler() {
		// 下载线程送来的进度
		@Override
		public void handleMessage(Message msg){
			showProgress(downloadMessage, msg.arg1);
		}
	};
	/**
	 * Download target folder under external storage, built from SplashActivity.appFolder when this
	 * object is created, so appFolder must already be set by then.
	 */
	String downloadFolder = Environment.getExternalStorageDirectory().getPath() + "/" + SplashActivity.appFolder + "/download/";
	private Context appContext;

	public PlayerDownloader(Context paramContext) {
		this.appContext = paramContext;
	}

	static Context access$900(PlayerDownloader downloader){
		return downloader.appContext;
	}

	static native String access$1000(PlayerDownloader downloader, String text);

	static native boolean access$1100(PlayerDownloader downloader, boolean value);

	static DoneListener access$1200(PlayerDownloader downloader){
		return downloader.listener;
	}

	static native String access$1300(PlayerDownloader downloader);

	// 启动安装
	private void install(){
		File file = new File(localPath);
		Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".files", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// NEW_TASK is needed because appContext may not be an activity, and the read grant lets
		// the installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		appContext.startActivity(intent);
	}

	static StateListener access$1400(PlayerDownloader downloader){
		return downloader.callback;
	}

	static ProgressDialog access$1500(PlayerDownloader downloader){
		return downloader.progressDialog;
	}

	static void access$1600(PlayerDownloader downloader){
		downloader.install();
	}

	// 开始下载：显示进度对话框，在下载线程中取文件
	public void start(){
		downloadMessage = "正在下载更新";
		progressDialog = new ProgressDialog(appContext);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle(versionLabel);
		progressDialog.setMessage(downloadMessage);
		progressDialog.setMax(100);
		// The dialog stays until a finish task dismisses it, so the user cannot get past it while
		// the thread runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
		isRunning = true;
		if (callback != null)
			callback.onStart();
		// onStart is called before the thread starts, so a listener sees the start before any
		// progress or finish call.
		new DownloadThread().start();
	}

	public void setDoneListener(DoneListener listener){
		this.listener = listener;
	}

	public void setStateListener(StateListener callback){
		this.callback = callback;
	}

	/**
	 * Called on the UI thread from uiHandler; for example, message "正在下载更新" with 42 shows "正在下载更新
	 * 42%" and moves the bar to 42 of 100.
	 */
	public void showProgress(String message, int progress){
		progressValue = progress;
		progressDialog.setMessage(message + " " + progress + "%");
		progressDialog.setProgress(progress);
	}

	public native void b();

	class DownloadThread extends Thread {
		@Override
		public void run(){
			try{
				HttpURLConnection conn = (HttpURLConnection)new URL(downloadUrl).openConnection();
				int total = conn.getContentLength();
				InputStream in = conn.getInputStream();
				new File(downloadFolder).mkdirs();
				// The file is named after the last URL path segment, so a URL ending in "/app.apk"
				// saves to downloadFolder + "app.apk" and replaces an earlier file of that name.
				localPath = downloadFolder + Uri.parse(downloadUrl).getLastPathSegment();
				FileOutputStream out = new FileOutputStream(localPath);
				byte[] buffer = new byte[8192];
				long done = 0;
				// The cancelled flag is checked before each read; the loop ends when read returns
				// -1 at end of stream.
				for (int n; !cancelled && (n = in.read(buffer)) > 0; ){
					out.write(buffer, 0, n);
					done += n;
					// getContentLength returns -1 when the server sends no length, in which case
					// no percentage is sent and the bar stays at 0 until the finish task runs.
					if (total > 0)
						uiHandler.obtainMessage(0, (int)(done * 100 / total), 0).sendToTarget();
				}
				out.close();
				in.close();
				// The finish tasks touch the dialog and start activities, so they are posted to
				// uiHandler and not run on this thread.
				uiHandler.post(new PlayerDownloader$2(PlayerDownloader.this));
			}catch (Exception e){
				// Any failure, including a bad URL or an I/O error, ends up here with the
				// exception text appended to the message.
				uiHandler.post(new PlayerDownloader$3(PlayerDownloader.this, "下载失败：" + e));
			}
		}
	}
}
