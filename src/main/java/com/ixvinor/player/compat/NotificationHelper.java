package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 推送助手
 */
public class NotificationHelper {
    public static native boolean isSupported(Context context);

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);

    public static native void openSettings(Context context);

    /**
     * Takes the intent first and the context second; the argument order matters for callers.
     */
    private static native boolean canResolve(Intent intent, Context context);
}
