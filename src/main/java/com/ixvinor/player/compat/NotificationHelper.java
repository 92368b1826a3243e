/*
 * Opens this app's notification settings page. isSupported requires API 26 and an activity that
 * can handle the intent. Both paths build the same intent, so the check matches what openSettings
 * launches.
 */
package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * 推送助手
 */
public class NotificationHelper {
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && canResolve(intent(context), context);
    }

    private static Intent intent(Context context) {
        // The package extra names this app, so the page opens for it rather than for all apps.
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);

    public static void openSettings(Context context) {
        context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * resolveActivity returns null when no installed activity handles the intent.
     */
    private static boolean canResolve(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
