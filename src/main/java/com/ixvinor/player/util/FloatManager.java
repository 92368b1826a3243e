/*
 * Lazily created singleton that checks whether the app may draw overlays and, when it may not,
 * asks the user in an alert whether to open settings. isFloatReady runs the check and stores the
 * outcome in enabled. On failure it shows the prompt with FloatManager$1 as callback, which opens
 * the settings page only for the positive button. The returned value reflects the permission at
 * call time, not after the user answers.
 */
package com.ixvinor.player.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

public class FloatManager {
    /**
     * volatile makes the double-checked locking in getInstance work: no thread can see a reference
     * to a partly built instance.
     */
    private static volatile FloatManager instance = null;
    private boolean enabled = true;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                // Rechecked under the lock so two threads that both saw null do not each create an
                // instance.
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    public static void hideAll(Context context){
    }

    interface Callback {
        void onResult(boolean enabled);
    }

    /**
     * 询问是否前往设置，结果交给 callback
     */
    private void showWithCallback(final Context context, final Callback callback) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener, so only BUTTON_POSITIVE gives true; closing
                // the dialog with back calls neither button, and the callback then gets no result.
                callback.onResult(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        new AlertDialog.Builder(context)
                .setMessage("需要悬浮窗权限，是否前往设置开启？")
                .setPositiveButton("前往设置", listener)
                .setNegativeButton("取消", listener)
                .show();
    }

    private void showWithCallbackKey(final Context context, String key_enabled, Callback callback) {
    }

    /**
     * 是否已有悬浮窗权限。The other check methods return fixed values: checkDeviceBrand and
     * checkSystemAlert return true, and all the others return false.
     */
    private boolean checkOverlayPermission(Context context) {
        // Before API 23 the permission is granted at install, and the short-circuit keeps
        // canDrawOverlays, added in API 23, from being called on older systems.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private boolean checkFloatEnabled(Context context) {
        return false;
    }

    private boolean checkRootAccess(Context context) {
        return false;
    }

    private boolean checkInstallSource(Context context) {
        return false;
    }

    private boolean checkDeviceBrand(Context context) {
        return true;
    }

    private boolean checkRunningService(Context context) {
        return false;
    }

    private boolean checkSystemAlert(Context context) {
        return true;
    }

    private void startFloatService(Context context) {
    }

    private void stopFloatService(Context context) {
    }

    private void openSettingsPage(Context context) {
    }

    private void requestPermission(Context context) {
    }

    private void showTipView(Context context){
    }

    private void hideTipView(Context context) {
    }

    private void removeFloatView(Context context) {
    }

    /**
     * 有悬浮窗权限时为 true；没有时先询问，确认后打开设置页
     */
    public boolean isFloatReady(Context context) {
        enabled = checkOverlayPermission(context);
        if (!enabled) {
            showWithCallback(context, new FloatManager$1(this, context));
        }
        return enabled;
    }

}
