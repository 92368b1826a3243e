/*
 * Small file helpers: one reads a text asset through PlayerActivity.instance, the other tests
 * whether a path exists.
 */
package com.web;

import com.ixvinor.player.PlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils{
	/**
	 * Lines are joined with no separator, so line breaks are lost; on an IOException the text read
	 * so far is returned, possibly empty. PlayerActivity.instance must be set before this is
	 * called.
	 */
	public static String readAssetText(String paramString){
		StringBuffer localStringBuffer = new StringBuffer();
		try{
			InputStream localInputStream=PlayerActivity.instance.getAssets().open(paramString);
			BufferedReader localBufferedReader=new BufferedReader(new InputStreamReader(localInputStream , "UTF-8"));
			while (true){
				String str = localBufferedReader.readLine();
				if (str == null)
					break ;
				localStringBuffer.append(str);
			}
			localBufferedReader.close();
		} catch (IOException localIOException){
			localIOException.printStackTrace();
		}
		return localStringBuffer.toString();
	}
	public static boolean fileExists(String path){
		return new File(path).exists();
	}
}
