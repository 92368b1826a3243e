package com.web;

import android.util.Base64;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ixvinor.player.cache.ChannelList;

import org.json.JSONObject;

public class SaveChannelHandler implements com.g.a.c.c.g{
	@Override
	public void a(com.g.a.c.c.b_2 request,com.g.a.c.c.d response){
		try{
			JSONObject obj=(JSONObject)request.a().a();
			String name=new String(Base64.decode(obj.optString("name") , 0));
			int id=Integer.parseInt(new String(Base64.decode(obj.optString("id") , 0)));
			String data=new String(Base64.decode(obj.optString("data") , 0));
			ChannelList.setMode(id);
			ChannelList.saveValue(name , data);
			response.a(ChannelList.loadJson());
		}catch (Exception e){
			ThrowableExtension.printStackTrace(e);
			response.a(e.toString());
		}
	}
}
