/*
 * Opens a vendor security app's autostart management screen through an explicit component name.
 * isSupported resolves that same intent first. openSettings should only be offered when
 * isSupported is true, because startActivity throws when no activity matches.
 */
package com.ixvinor.player.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

/**
 * 自启助手
 */
public class AutoStartHelper {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static native boolean hasPermission(Context context, int callingPid);
    public static boolean isSupported(Context context) {
        return intent(context).resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent intent(Context context) {
        return new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
    }
    public static void openSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as the
        // application context used by GroupList.
        context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
