/*
 * HTTP handler for bulk channel import. It decodes the Base64 "data" field into blocks that start
 * with "$c_start", and each block splits on "$c_end" into a name and a value for
 * ChannelList.saveValue. The reply reports how many blocks were saved as c_num, or the exception
 * text if the body cannot be read.
 */
package com.web;

import android.util.Base64;

import com.ixvinor.player.cache.ChannelList;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import org.json.JSONObject;

public class ImportChannelsHandler implements HttpServerRequestCallback{
	@Override
	public void onRequest(AsyncHttpServerRequest request,AsyncHttpServerResponse response){
		try{
			JSONObject obj = (JSONObject)request.getBody().get();
			// For "$c_startA$c_endB$c_startC$c_endD" the split yields "", "A$c_endB" and
			// "C$c_endD"; the empty first piece throws on groups[1] and is skipped, so c_num is 2.
			String[] array = new String(Base64.decode(obj.optString("data"), Base64.DEFAULT)).split("\\$c_start");
			int count = 0;
			for (int i = 0; i < array.length; i++){
				try{
					String[] groups = array[i].split("\\$c_end");
					ChannelList.saveValue(groups[0], groups[1]);
					count++;
				}catch (Exception localException){}
			}
			JSONObject result = new JSONObject();
			result.put("c_num", count);
			response.send(result);
		}catch (Exception e){
			e.printStackTrace();
			response.send(e.toString());
		}
	}
}
