/*
 * Copies the fetched settings JSON into SplashActivity's public static fields by reflection, with
 * JSON keys and field names matched one for one. Each value is read according to the field's
 * declared type: int, boolean, JSONArray, ArrayList of strings, or string for any other type. Keys
 * that match no public field are skipped. Any parse or type error stops the run and goes to
 * onSettingsFailed; fields set before the failing key keep their new values. After the last key it
 * continues to onSettingsLoaded.
 */
package com.ixvinor.player;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class SplashActivity$1$1 implements Runnable{
	final SplashActivity$1 listener;

	SplashActivity$1$1(SplashActivity$1 outer){
		listener = outer;
	}

	@Override
	public void run(){
		// 设置的键即 SplashActivity 静态字段的名字
		try{
			JSONObject json = new JSONObject(listener.text);
			for (Iterator<String> keys = json.keys(); keys.hasNext(); ){
				String key = keys.next();
				Field field;
				try{
					// getField finds only public fields, so a private field or a misspelt key
					// falls through to continue.
					field = SplashActivity.class.getField(key);
				}catch (NoSuchFieldException e){
					continue;
				}
				Class<?> type = field.getType();
				// The fields are static, so the target object passed is null.
				if (type == int.class)
					field.setInt(null, json.getInt(key));
				else if (type == boolean.class)
					field.setBoolean(null, json.getBoolean(key));
				else if (type == JSONArray.class)
					field.set(null, json.getJSONArray(key));
				else if (type == ArrayList.class){
					ArrayList<String> list = new ArrayList<>();
					JSONArray array = json.getJSONArray(key);
					for (int i = 0; i < array.length(); i++)
						list.add(array.getString(i));
					field.set(null, list);
				}else
					field.set(null, json.getString(key));
			}
		}catch (Exception e){
			SplashActivity.access$1200(listener.activity, e.toString());
			return;
		}
		SplashActivity.access$2300(listener.activity);
	}
}
