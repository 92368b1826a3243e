/*
 * HTTP handler that replies with ChannelList's JSON for the current mode without changing the
 * mode, unlike ChannelSelectHandler and SaveChannelHandler.
 */
package com.web;

import com.ixvinor.player.cache.ChannelList;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

public class GetChannelsHandler implements HttpServerRequestCallback{
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		response.send(ChannelList.loadJson());
	}
}
