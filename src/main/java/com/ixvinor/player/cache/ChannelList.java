package com.ixvinor.player.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.SplashActivity;
import com.ixvinor.player.util.ResourceCache;
import com.ixvinor.player.util.TextCodec;
import com.setting.MySettings;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 频道列表
 */
public class ChannelList extends ArrayList<ChannelItem> {
    /**
     * 重载
     *
     */
    public native void reload();
    public static native void setMode(int mode);

    public static final String DATA_FILE = "data" + SplashActivity.dataExt;

    public static ArrayList<String> categoryNames;

    public static final String CHANNEL_DIR = Environment.getExternalStorageDirectory().getPath() + "/"
            + SplashActivity.appFolder + "/channels/"; // 目录

    /**
     * 设置收藏
     *
     * @param favorList 收藏列表
     */
    public native void setFavorites(FavorList favorList);
    public native HashMap<String, Integer> getIndexMap(int selection);
    public native int getMode();
    public static native void saveValue(String key, String value);
    public static native void loadCategories();
    public static native byte[] decrypt(byte[] decoded);
    public static native JSONObject loadJson();
    public native void save();
    
    /**
     * config starts as "{}". If reading the cache fails, it stays so. If a later step fails, it
     * keeps the partly processed text, status is set to 0 and a restart toast is shown.
     */
    public ChannelList(Context context) {
        settings = new MySettings(context);
        config = "{}";
        // The key is characters 7 to 22 (16 chars) of the encoded text. This runs outside the try,
        // so a short result throws from the constructor itself.
        String key = TextCodec.encodeText(SplashActivity.keyPrefix
                + new MySettings(PlayerActivity.appContext).getString("rand")).substring(7, 23);
        try {
            config = ResourceCache.readCache(context, DATA_FILE);
            // Two 64-character cuts drop the first 128 characters. Shorter content throws and
            // falls into the catch.
            config = config.substring(64);
            config = config.substring(64);
            // 交换字符 f/b 与 t/g
            config = config.replace("f", "#");
            config = config.replace("b", "f");
            config = config.replace("#", "b");
            config = config.replace("t", "%");
            config = config.replace("g", "t");
            config = config.replace("%", "g");
            // The keyed step must follow the swaps and come before Base64 decoding.
            config = TextCodec.encodeWithKey(config, key);
            config = new String(decrypt(Base64.decode(config, Base64.DEFAULT)), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            new MySettings(PlayerActivity.appContext).setStatus(0);
            Toast.makeText(PlayerActivity.appContext, "获取节目信息失败！请重新启动软件！", Toast.LENGTH_LONG).show();
        }
    }

    private MySettings settings; // 设置
    private String config; // 节目数据
}
