/*
 * HTTP handler that takes a Base64 interface address and strips its whitespace. It validates the
 * address with TaskRunner.isValid after removing the braced placeholder token. If accepted, it
 * writes the address to cfg/epg.txt and echoes it back; otherwise it replies with a rejection
 * message. LoadEpgHandler later reads the same file.
 */
package com.web;

import android.os.Environment;
import android.util.Base64;

import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.SplashActivity;
import com.ixvinor.player.util.TaskRunner;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SaveConfigHandler implements HttpServerRequestCallback{
	public static final String basePath=Environment.getExternalStorageDirectory().getPath()+"/"+SplashActivity.appFolder;
	/**
	 * Removes all whitespace the same way as LoadEpgHandler.stripWhitespace, e.g. "a b\tc" gives
	 * "abc", and returns "" for null.
	 */
	public static String stripWhitespace(String paramString){
		String str="";
		if (paramString!=null)
			str=Pattern.compile("\\s*|\t|\r|\n").matcher(paramString).replaceAll("");
		return str;
	}
	/**
	 * Overwrites cfg/epg.txt in UTF-8, creating the folder first. PlayerActivity listeners get
	 * TRUE only after both streams close; on any I/O error the trace is printed and nobody is
	 * notified.
	 */
	public static void saveEpgFile(String content){
		try{
			File localFile=new File(basePath+"/cfg/");
			if (!localFile.exists())
				localFile.mkdirs();
			FileOutputStream localFileOutputStream=new FileOutputStream(new File(basePath+"/cfg/epg.txt"));
			OutputStreamWriter localOutputStreamWriter=new OutputStreamWriter(localFileOutputStream , "UTF-8");
			localOutputStreamWriter.write(content);
			localOutputStreamWriter.close();
			localFileOutputStream.close();
			PlayerActivity.notifyListeners(new Object[]{Boolean.TRUE});
		}catch (FileNotFoundException e){
			e.printStackTrace();
		}catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}catch (IOException e){
			e.printStackTrace();
		}
	}
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		try{
			JSONObject jsonObj=(JSONObject)request.getBody().get();
			String content=stripWhitespace(new String(Base64.decode(jsonObj.optString("data") , Base64.DEFAULT)));
			// The placeholder is removed only for the check; the saved and echoed content still
			// contains it.
			if (!TaskRunner.isValid(content.replace("{\u9891\u9053\u540d}", ""))){
				response.send("不是正确的接口地址,请重新输入。");
			}else{
				saveEpgFile(content);
				response.send(content);
			}
		}catch (Exception e){
			e.printStackTrace();
			// Any failure here, such as an unreadable body, replies with a fixed failure message.
			response.send("保存失败了.....");
		}
	}
}
