/*
 * Static file and network helpers that return fixed results: the three string builders return
 * null, isNetworkAvailable returns false, and deleteFile returns without acting.
 */
package com.ixvinor.player.util;

public class FileUtil {

    public static String buildUrl(String baseName, String videoUrl) {
        return null;
    }
    
    public static String buildPath(String videoUrl, String videoUrl2) {
        return null;
    }

    public static String formatKey(String aString, String baseName) {
        return null;
    }

    public static void deleteFile(final String videoUrl) {
    }

    public static boolean isNetworkAvailable() {
        return false;
    }
}
