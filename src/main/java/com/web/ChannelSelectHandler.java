package com.web;

import com.ixvinor.player.cache.ChannelList;

public class ChannelSelectHandler implements com.koushikdutta.async.http.server.HttpServerRequestCallback{
	@Override
	public void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request,com.koushikdutta.async.http.server.AsyncHttpServerResponse response){
		ChannelList.setMode(Integer.parseInt(request.getQuery().getString("id")));
		response.send(ChannelList.loadJson());
	}
}
