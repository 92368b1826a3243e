/*
 * Opens the system list of battery-optimization exemptions. isSupported requires API 23 or higher
 * and an activity that handles the action. The && skips resolving on older releases.
 */
package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.os.Build;

/**
 * 电池助手
 */
public class BatteryHelper {
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && intent(context).resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent intent(Context context) {
        return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }
    public static void openSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
}
