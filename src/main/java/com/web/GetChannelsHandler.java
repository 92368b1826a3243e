package com.web;

import com.ixvinor.player.cache.ChannelList;

public class GetChannelsHandler implements com.g.a.c.c.g{
	@Override
	public void a(com.g.a.c.c.b_2 request,com.g.a.c.c.d response){
		response.a(ChannelList.loadJson());
	}
}
