/*
 * HTTP handler that replies with the contents of cfg/epg.txt under the app folder, with all
 * whitespace removed; SaveConfigHandler writes that file.
 */
package com.web;

import android.os.Environment;

import com.ixvinor.player.SplashActivity;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

public class LoadEpgHandler implements HttpServerRequestCallback{
	/**
	 * Fixed when the class loads, so SplashActivity.appFolder must already be set by then.
	 */
	public static final String epgDir=Environment.getExternalStorageDirectory().getPath()+"/"+SplashActivity.appFolder+"/cfg/";
	/**
	 * Returns "" when the path is missing, is not a regular file or fails to read; otherwise lines
	 * are joined with newlines and then stripped of every whitespace character.
	 */
	public static String readTextFile(String path){
		String content="";
		File file=new File(path);
		if ((file.exists()) && (file.isFile())){
			try{
				BufferedReader reader=new BufferedReader(new FileReader(file));
				StringBuffer buffer=new StringBuffer();
				while (true){
					String line=reader.readLine();
					if (line == null)
						break ;
					buffer.append(line + "\n");
				}
				reader.close();
				content=buffer.toString();
			} catch (IOException localIOException){
			}
		}
		return stripWhitespace(content);
	}
	public static String stripWhitespace(String paramString){
		// "\\s*" already matches every whitespace run, so "a b\nc" becomes "abc"; null gives "".
		return paramString!=null ? Pattern.compile("\\s*|\t|\r|\n").matcher(paramString).replaceAll("") : "";
	}
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		// The cfg folder is created even on a read, so it exists for later saves.
		File dir=new File(LoadEpgHandler.epgDir);
		if (!dir.exists())
			dir.mkdirs();
		String content="";
		try{
			content=readTextFile(LoadEpgHandler.epgDir+"epg.txt");
		}catch (Exception localException){
		}
		// A missing file gives an empty reply body and no error.
		response.send(content);
	}
}
