package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 权限助手
 */
public class PermissionHelper {
    public static native int getApiLevel();
    public static native void openOverlaySettings(Context context);
    public static native boolean isSupported(Context context);
    public static native void openPermissionPage(Context context);
    public static native void openAppDetails(Context context);
    public static native void openNotificationSettings(Context context);
    /**
     * canResolve takes the intent first and the context second, unlike the other methods'
     * context-first order.
     */
    private static native boolean canResolve(Intent intent, Context context);
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static native void openBatterySettings(Context context);
}
