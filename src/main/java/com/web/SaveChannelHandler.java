/*
 * HTTP handler that decodes the Base64 name, id and data fields, switches ChannelList to mode id,
 * saves data under name, and replies with the list JSON. Any failure, such as a non-numeric id,
 * replies with the exception text.
 */
package com.web;

import android.util.Base64;

import com.ixvinor.player.cache.ChannelList;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import org.json.JSONObject;

public class SaveChannelHandler implements HttpServerRequestCallback{
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		try{
			JSONObject obj=(JSONObject)request.getBody().get();
			String name=new String(Base64.decode(obj.optString("name") , Base64.DEFAULT));
			int id=Integer.parseInt(new String(Base64.decode(obj.optString("id") , Base64.DEFAULT)));
			String data=new String(Base64.decode(obj.optString("data") , Base64.DEFAULT));
			// The mode is switched before saving and before the reply JSON is built.
			ChannelList.setMode(id);
			ChannelList.saveValue(name , data);
			response.send(ChannelList.loadJson());
		}catch (Exception e){
			e.printStackTrace();
			response.send(e.toString());
		}
	}
}
