/*
 * Splash screen that fetches a JSON settings file, copies it into its public static fields, then
 * downloads an app update or opens PlayerActivity. onCreate shows the installed version and calls
 * loadSettings. SplashActivity$1$1 applies fetched JSON and continues to onSettingsLoaded, and
 * SplashActivity$1$2 sends errors to onSettingsFailed. That method retries through
 * SplashActivity$4 up to splashRetryCount times and then falls through to the player via
 * SplashActivity$3. The static fields are shared program state; appFolder also fixes the storage
 * paths used by PlayerDownloader and the web handlers.
 */
package com.ixvinor.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvinor.player.util.CrashHandler;
import com.ixvinor.player.util.TaskRunner;
import com.setting.MySettings;

import java.util.ArrayList;

import org.json.JSONArray;

public class SplashActivity extends Activity implements View.OnClickListener {
	/**
	 * Public static fields are filled by name from the settings JSON, so renaming one changes
	 * which key it receives; fields the JSON omits keep their defaults.
	 */
	public static int splashAutoStartTime;
	public static String apiUrl;
	public static ArrayList<String> urlList;
	public static String appFolder;
	public static String ua;
	public static JSONArray channelArray;
	public static JSONArray cateArray;
	public static int splashRetryCount;
	public static String cfg;
	public static int splashDelayStart;
	public static String ipUrl;
	public static String lastEpg;
	public static String channelName;
	public static int pDex;
	public static String deviceId;
	public static int groupIndex;
	public static String versionName;
	public static String epgUrl;
	public static String updateUrl;
	public static String noticeText;
	public static String playUrl;
	public static String sourceUrl;
	public static int playIndex;
	public static int lineIndex;
	public static String configUrl;
	public static String serverTime;
	public static int versionCode;
	public static String groupName;
	public static String tvId;
	/**
	 * These defaults apply until the settings JSON overwrites them; signUrl is the server used
	 * when the stored "server" setting is empty.
	 */
	public static int bDex = -1;
	public static String signUrl = "https://tv02.example";
	public static boolean splashAutoPlay = false;
	public static String areaName = "未知";
	public static String dns = "";
	public static String httpProxy = "";
	public static ArrayList<String> addressList = new ArrayList<>();
	public static int timeout = 15;
	public static String privKey = "";
	// 数据文件扩展名与密钥前缀（ChannelList 使用）
	public static String dataExt;
	public static String keyPrefix;

	static {
		appFolder = "IXPlayer";
		dataExt = ".dat";
		keyPrefix = "ixvinor";
	}
	private Thread pThread;
	private TextView statusText;
	private String saveCfg;
	private EditText passwordEdit;
	private String genKey;
	private String lastNode;
	private String nodeShort;
	private TextView timeText;
	private LinearLayout settingsContainer;
	private Drawable drawableStub;
	private int progressStep;
	private Thread mainThread;
	private TextView msgText;
	private TextView titleText;
	private TextView versionText;
	private MySettings config = new MySettings(this);
	public final String TAG = "SplashActivity";
	String basePath;
	private Handler handler;
	private boolean isLoaded;
	private String errorText;

	public SplashActivity(){
		// The base path is built per instance from the current appFolder value under external
		// storage.
		this.basePath = Environment.getExternalStorageDirectory().getPath() + "/" + appFolder + "/";
		this.handler = new Handler(){
			@Override
			public native void handleMessage(Message msg);
		};
		this.isLoaded = false;
		this.errorText = "";
	}

	static TextView access$900(SplashActivity activity){
		return activity.msgText;
	}

	/**
	 * Returns "" if the package lookup fails, so the version label can read just "V".
	 */
	private String getVersionName(Context context){
		try{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}catch (PackageManager.NameNotFoundException e){
			return "";
		}
	}

	private native String a(byte[] data);

	static native Thread access$1000(SplashActivity activity, Thread thread);

	private native void a(int value);

	static native void access$1100(SplashActivity activity, int value);

	static void access$1200(SplashActivity activity, String text){
		activity.onSettingsFailed(text);
	}

	private native boolean a(String text);

	static native TextView access$1300(SplashActivity activity);

	private native String b(String text);

	private native void b();

	static native TextView access$1400(SplashActivity activity);

	private native void c();

	// 读取设置失败：显示原因，按 splashRetryCount 重试，之后继续进入播放器
	private void onSettingsFailed(String text){
		this.errorText = text;
		msgText.setText("连接服务器失败：" + text);
		progressStep++;
		Runnable next = progressStep <= splashRetryCount ? new SplashActivity$4(this) : new SplashActivity$3(this);
		handler.postDelayed(next, (splashDelayStart + 3) * 1000L);
	}

	static native EditText access$1500(SplashActivity activity);

	private native void d();

	private native void d(String text);

	static native TextView access$1600(SplashActivity activity);

	private native void e();

	private native void e(String text);

	static native TextView access$1700(SplashActivity activity);

	private native String f();

	static native Drawable access$1800(SplashActivity activity);

	private native String g();

	static native LinearLayout access$1900(SplashActivity activity);

	private native String h();

	private native String i();

	static native Thread access$2000(SplashActivity activity);

	static native MySettings access$2100(SplashActivity activity);

	private native String j();

	// 从服务商读取启动设置（服务器地址取自设置 "server"，未设置时为 signUrl）
	private void loadSettings(){
		msgText.setText("正在连接服务器...");
		String server = config.getString("server");
		TaskRunner.fetchAsync((server.length() == 0 ? signUrl : server) + "/config.json", new SplashActivity$1(this));
	}

	static void access$2200(SplashActivity activity){
		activity.loadSettings();
	}

	// 设置已读取：有新版本时下载更新，否则进入播放器
	private void onSettingsLoaded(){
		isLoaded = true;
		if (versionCode > getVersionCode() && updateUrl != null && updateUrl.length() > 0){
			PlayerDownloader downloader = new PlayerDownloader(this);
			downloader.downloadUrl = updateUrl;
			downloader.setStateListener(new SplashActivity$2(this, downloader));
			downloader.start();
		}else{
			startPlayer();
		}
	}

	static void access$2300(SplashActivity activity){
		activity.onSettingsLoaded();
	}

	/**
	 * Returns 0 when the package lookup fails, so any positive remote versionCode would then
	 * trigger an update.
	 */
	private int getVersionCode(){
		try{
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}catch (PackageManager.NameNotFoundException e){
			return 0;
		}
	}

	// 进入播放器
	public void startPlayer(){
		startActivity(new Intent(this, PlayerActivity.class));
		finish();
	}

	@Override
	public native void onClick(View view);

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		CrashHandler.getInstance().init(this);
		setContentView(R.layout.activity_splash);
		titleText = (TextView)findViewById(R.id.splash_title);
		versionText = (TextView)findViewById(R.id.splash_version);
		msgText = (TextView)findViewById(R.id.splash_msg);
		versionText.setText("V" + getVersionName(this));
		loadSettings();
	}

	@Override
	protected void onDestroy(){
		// Pending retry or player-start tasks are removed so they do not run after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}
}
