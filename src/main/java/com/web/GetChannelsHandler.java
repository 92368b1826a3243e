package com.web;

import com.ixvinor.player.cache.ChannelList;

public class GetChannelsHandler implements com.koushikdutta.async.http.server.HttpServerRequestCallback{
	@Override
	public void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request,com.koushikdutta.async.http.server.AsyncHttpServerResponse response){
		response.send(ChannelList.loadJson());
	}
}
