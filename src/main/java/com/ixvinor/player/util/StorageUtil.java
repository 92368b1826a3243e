/*
 * Builds the app's storage paths once, when the class loads, from the external storage root and
 * SplashActivity.appFolder. It also turns ChannelList's categories into a map from category name
 * to numbered Channel objects in list order. dateToKey reduces a date to its day of month.
 */
package com.ixvinor.player.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.ixvinor.player.SplashActivity;
import com.ixvinor.player.cache.ChannelList;
import com.ixvinor.player.widget.classification.model.Channel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StorageUtil {

    public static final String rootDir;
    public static final String configDir;
    public static String emojiDir;
    public static String channelsDir;

    static {
        // The static initialiser runs on first use of the class, so SplashActivity.appFolder must
        // hold its final value by then; later changes are not picked up.
        rootDir = Environment.getExternalStorageDirectory().getPath() + "/" + SplashActivity.appFolder;
        // Unlike rootDir, this path ends with a slash.
        configDir = Environment.getExternalStorageDirectory().getPath() + "/" + SplashActivity.appFolder + "/cfg/";
        emojiDir = rootDir + "/emoji";
        channelsDir = rootDir + "/channels";
    }

    /**
     * 日期所在的日（Calendar.DATE）。The string and path helpers below return null, and
     * fileExists returns false.
     */
    public static int dateToKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day of month only, 1 to 31: 15 March and 15 April both give 15.
        return calendar.get(Calendar.DATE);
    }

    public static String intToString(int key) {
        return null;
    }

    public static String formatTime(long m) {
        return null;
    }

    public static String getDataPath(Context context) {
        return null;
    }


    public static String readColumn(Context context, Cursor cursor, String name, String column_name) {
        return null;
    }

    private static String resolvePath(Context context, String uriString) {
        return null;
    }

    public static String fixFileName(String oldstr) {
        return null;
    }

    public static String pathCombine(String rootpath, String folder, String name) {
        return null;
    }

    public static boolean fileExists(String rootpath) {
        return false;
    }

    public static void updateLocalIndex(Context context, int i) {
    }

    public static String getFileExt(String filename) {
        return null;
    }

    /**
     * 读取所有频道列表：列表名 -> 频道
     */
    public static Map<String, List<Channel>> loadChannelData(Context context) {
        // Loads the categories first so categoryNames is filled before it is read below.
        ChannelList.loadCategories();
        Map<String, List<Channel>> data = new LinkedHashMap<>();
        for (String name : ChannelList.categoryNames) {
            List<Channel> channels = new ArrayList<>();
            for (String[] line : ChannelList.readList(name)) {
                Channel channel = new Channel();
                channel.name = line[0];
                // Numbers count from 1 in file order within each category; for example, the third
                // line gets 3. The time sort orders by this.
                channel.channelNo = channels.size() + 1;
                channel.enabled = true;
                channels.add(channel);
            }
            data.put(name, channels);
        }
        return data;
    }


}
