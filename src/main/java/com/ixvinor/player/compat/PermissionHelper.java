/*
 * Opens this app's system details page through ACTION_APPLICATION_DETAILS_SETTINGS with a package:
 * URI. isSupported resolves the same intent that openAppDetails launches. The remaining settings
 * and permission methods are native and have no Java bodies.
 */
package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 权限助手
 */
public class PermissionHelper {
    public static native int getApiLevel();
    public static native void openOverlaySettings(Context context);
    public static boolean isSupported(Context context) {
        // No version check is made; support depends only on whether the details intent resolves.
        return canResolve(detailsIntent(context), context);
    }

    private static Intent detailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }
    public static native void openPermissionPage(Context context);
    public static void openAppDetails(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        context.startActivity(detailsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    public static native void openNotificationSettings(Context context);
    private static boolean canResolve(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static native void openBatterySettings(Context context);
}
