package com.ixvinor.player.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * All state lives in static lists that every caller in the process shares.
 */
public class ResourceCache {

    /**
     * These lists are public and mutable, so any class can change them directly.
     */
    public static ArrayList<String> cachedFiles = new ArrayList<>();
    public static ArrayList<String> cachedUrls = new ArrayList<>();
    public static ArrayList<String> cachedNames = new ArrayList<>();
    public static ArrayList<String> cachedKeys = new ArrayList<>();

    /**
     * Returns null for any url.
     */
    public static String readCache(Context context, String url) {
        return null;
    }

    /**
     * The load, save, remove and update methods have empty bodies and leave the lists unchanged.
     */
    public static void loadCache(Context context) {
    }

    public static void saveCache(Context context, String url, String cachename) {
    }

    public static void removeCache(String url, Context context) {
    }

    public static void updateCache(Context context, String url, String result) {
    }

}
