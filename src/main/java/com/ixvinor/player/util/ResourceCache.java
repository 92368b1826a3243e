/*
 * Keeps text entries as UTF-8 files in the app's private files directory, using the url argument
 * as the file name. updateCache overwrites an entry, readCache returns it or null, and removeCache
 * deletes it.
 */
package com.ixvinor.player.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;

import java.util.ArrayList;

public class ResourceCache {

    public static ArrayList<String> cachedFiles = new ArrayList<>();
    public static ArrayList<String> cachedUrls = new ArrayList<>();
    public static ArrayList<String> cachedNames = new ArrayList<>();
    public static ArrayList<String> cachedKeys = new ArrayList<>();

    /**
     * 读取应用目录中的缓存文件，不存在时为 null
     */
    public static String readCache(Context context, String url) {
        File file = new File(context.getFilesDir(), url);
        if (!file.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            // The int cast limits entries to under 2 GB.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                // read may return fewer bytes than asked, so reading continues at offset n until
                // the array is full.
                n += in.read(data, n, data.length - n);
            }
            in.close();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            // Any read or decode failure looks the same to callers as a missing entry.
            return null;
        }
    }

    public static void loadCache(Context context) {
    }

    public static void saveCache(Context context, String url, String cachename) {
    }

    public static void removeCache(String url, Context context) {
        new File(context.getFilesDir(), url).delete();
    }

    /**
     * 写入缓存文件
     */
    public static void updateCache(Context context, String url, String result) {
        try {
            // Opening the stream truncates an existing file, so each call replaces the whole
            // entry.
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), url));
            out.write(result.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
