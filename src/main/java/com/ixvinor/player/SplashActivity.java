package com.ixvinor.player;

import android.app.Activity;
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

import com.setting.MySettings;

import java.util.ArrayList;

import org.json.JSONArray;

public class SplashActivity extends Activity implements View.OnClickListener {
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
	public static int bDex = -1;
	public static String signUrl = "https://tv02.example";
	public static boolean splashAutoPlay = false;
	public static String areaName = "未知";
	public static String dns = "";
	public static String httpProxy = "";
	public static ArrayList<String> addressList = new ArrayList<>();
	public static int timeout = 15;
	public static String privKey = "";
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
		this.basePath = Environment.getExternalStorageDirectory().getPath() + "/" + appFolder + "/";
		this.handler = new Handler(){
			@Override
			public native void handleMessage(Message msg);
		};
		this.isLoaded = false;
		this.errorText = "";
	}

	static native TextView access$900(SplashActivity activity);

	private native String a(Context context);

	private native String a(byte[] data);

	static native Thread access$1000(SplashActivity activity, Thread thread);

	private native void a(int value);

	static native void access$1100(SplashActivity activity, int value);

	static native void access$1200(SplashActivity activity, String text);

	private native boolean a(String text);

	static native TextView access$1300(SplashActivity activity);

	private native String b(String text);

	private native void b();

	static native TextView access$1400(SplashActivity activity);

	private native void c();

	private native void c(String text);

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

	private native void k();

	static native void access$2200(SplashActivity activity);

	private native void l();

	static native void access$2300(SplashActivity activity);

	private native int m();

	public native void a();

	@Override
	public native void onClick(View view);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onDestroy();

	@Override
	protected native void onResume();
}
