package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * 自启助手
 */
public class AutoStartHelper {
    /**
     * TargetApi only silences lint for API 19 calls. It does not guard older devices.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static native boolean isSupported(Context context);
    public static native void openSettings(Context context);

}
