package com.web;

import android.util.Base64;

import com.ixvinor.player.util.Resolver;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckUrlsThread extends Thread implements com.koushikdutta.async.http.server.HttpServerRequestCallback{
	@Override
	public void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request,com.koushikdutta.async.http.server.AsyncHttpServerResponse response){
		try{
			JSONObject obj=(JSONObject)request.getBody().get();
			JSONArray array=(JSONArray)obj.get("arr");
			JSONArray array1=new JSONArray();
			JSONArray array2=new JSONArray();
			JSONObject result=new JSONObject();
			int newLen=0;
			int oldLen=0;
			for (int x=0; x < array.length(); x++){
				try{
					Resolver o = new Resolver();
					JSONObject resObj=array.getJSONObject(x);
					String []res=new String(Base64.decode(resObj.optString("data") , Base64.DEFAULT)).split(",");
					String str=o.resolve(res[1], "mtv");
					if (str.length()<3){
						array1.put(resObj);
						newLen++;
						continue;
					}
					array2.put(resObj);
					oldLen++;
				}catch (Exception localException){}
			}
			result.put("ok", array1);
			result.put("timeout", array2);
			result.put("oknum", newLen);
			result.put("timeoutnum", oldLen);
			response.send(result);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
