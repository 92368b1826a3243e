/*
 * Opens the system screen that grants this app permission to draw over other apps. isSupported
 * requires API 23 and a resolving activity. The package: URI targets this app's own entry.
 */
package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Build;

/**
 * 悬浮窗助手
 */
public class OverlayHelper {
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && intent(context).resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent intent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static void openSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
