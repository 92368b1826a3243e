package com.ixvinor.player;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 读取服务商的启动设置（服务器地址取自设置 "server"，未设置时为 signUrl）
 */
class SplashActivity$1 extends Thread{
	final SplashActivity val$a;
	String text;
	String error;

	SplashActivity$1(SplashActivity paramSplashActivity){
		val$a = paramSplashActivity;
	}

	@Override
	public void run(){
		String server = SplashActivity.access$2100(val$a).getString("server");
		if (server.length() == 0)
			server = SplashActivity.signUrl;
		try{
			HttpURLConnection conn = (HttpURLConnection)new URL(server + "/config.json").openConnection();
			conn.setConnectTimeout(SplashActivity.timeout * 1000);
			conn.setReadTimeout(SplashActivity.timeout * 1000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			in.close();
			text = out.toString("UTF-8");
			val$a.runOnUiThread(new SplashActivity$1$1(this));
		}catch (Exception e){
			error = e.toString();
			val$a.runOnUiThread(new SplashActivity$1$2(this));
		}
	}
}
