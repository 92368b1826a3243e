/*
 * HTTP handler that sorts the entries posted in the body's "arr" array into "ok" and "timeout"
 * lists. Each entry's Base64 "data" is decoded and split on commas, and the second field is passed
 * to Resolver.resolve with "mtv". A result shorter than three characters counts as ok and anything
 * else as timeout. Entries that throw land in neither list. The reply carries both arrays and
 * their counts.
 */
package com.web;

import android.util.Base64;

import com.ixvinor.player.util.Resolver;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckUrlsThread extends Thread implements HttpServerRequestCallback{
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		try{
			JSONObject obj=(JSONObject)request.getBody().get();
			JSONArray array=(JSONArray)obj.get("arr");
			JSONArray array1=new JSONArray();
			JSONArray array2=new JSONArray();
			JSONObject result=new JSONObject();
			int okCount=0;
			int timeoutCount=0;
			for (int x=0; x < array.length(); x++){
				try{
					Resolver resolver = new Resolver();
					JSONObject resObj=array.getJSONObject(x);
					// For decoded text "a,b,c" the resolved field is "b"; text with no comma
					// throws on res[1], and the entry is skipped.
					String []res=new String(Base64.decode(resObj.optString("data") , Base64.DEFAULT)).split(",");
					String str=resolver.resolve(res[1], "mtv");
					if (str.length()<3){
						array1.put(resObj);
						okCount++;
						continue;
					}
					array2.put(resObj);
					timeoutCount++;
				}catch (Exception localException){}
			}
			result.put("ok", array1);
			result.put("timeout", array2);
			result.put("oknum", okCount);
			result.put("timeoutnum", timeoutCount);
			response.send(result);
		}catch (Exception e){
			// An unreadable body or missing "arr" ends here, and no reply is sent.
			e.printStackTrace();
		}
	}
}
