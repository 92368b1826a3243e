package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * 悬浮窗助手
 */
public class OverlayHelper {
    public static native boolean isSupported(Context context);
    /**
     * TargetApi silences lint only; there is no runtime API check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static native void openSettings(Context context);
}
