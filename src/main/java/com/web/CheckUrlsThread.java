package com.web;

import android.util.Base64;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ixvinor.player.util.Resolver;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckUrlsThread extends Thread implements com.g.a.c.c.g{
	@Override
	public void a(com.g.a.c.c.b_2 request,com.g.a.c.c.d response){
		try{
			JSONObject obj=(JSONObject)request.a().a();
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
					String []res=new String(Base64.decode(resObj.optString("data") , 0)).split(",");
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
			response.a(result);
		}catch (Exception e){
			ThrowableExtension.printStackTrace(e);
		}
	}
}
