package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * 电池助手
 */
public class BatteryHelper {
    public static native boolean isSupported(Context context);
    public static native void openSettings(Context context);
    /**
     * TargetApi here marks API 19 use but adds no runtime check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
}
