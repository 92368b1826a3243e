/*
 * Key-value settings in the private SharedPreferences file "settings". The preferences are fetched
 * on every call. Missing keys read as "" or 0, and writes use apply, which updates memory at once
 * and saves to disk asynchronously.
 */
package com.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置：保存在 SharedPreferences 中的键值
 */
public class MySettings {
    private final Context context;

    public MySettings(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * 读取值，未设置时为空串
     */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * 节目数据状态：0 表示需要重新获取
     */
    public void setStatus(int status) {
        // Stored as an ordinary int under the key "status".
        setInt("status", status);
    }
}
