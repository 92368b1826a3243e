package com.web;

import com.ixvinor.player.cache.ChannelList;

public class ChannelSelectHandler implements com.g.a.c.c.g{
	@Override
	public void a(com.g.a.c.c.b_2 request,com.g.a.c.c.d response){
		ChannelList.setMode(Integer.parseInt(request.d().d("id")));
		response.a(ChannelList.loadJson());
	}
}
