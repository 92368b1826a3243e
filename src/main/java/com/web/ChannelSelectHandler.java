/*
 * HTTP handler that switches ChannelList to the mode in the "id" query parameter and replies with
 * the channel list JSON; a non-numeric id throws in parseInt before any reply.
 */
package com.web;

import com.ixvinor.player.cache.ChannelList;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

public class ChannelSelectHandler implements HttpServerRequestCallback{
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		ChannelList.setMode(Integer.parseInt(request.getQuery().getString("id")));
		response.send(ChannelList.loadJson());
	}
}
