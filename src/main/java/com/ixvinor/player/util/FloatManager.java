package com.ixvinor.player.util;

import android.content.Context;
import android.view.WindowManager;

public class FloatManager {
    /**
     * This class never assigns it, so getInstance always returns null. Because it is volatile, any
     * write would be visible across threads.
     */
    private static volatile FloatManager instance = null;
    /**
     * Defaults to true before any check has run.
     */
    private boolean enabled = true;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    public static FloatManager getInstance() {
        return instance;
    }

    public static void hideAll(Context context){
    }

    /**
     * Single-result callback, implemented by FloatManager$1 to $6.
     */
    interface Callback {
        void onResult(boolean enabled);
    }

    private void showWithCallback(final Context context, Callback callback) {
    }

    private void showWithCallbackKey(final Context context, String key_enabled, Callback callback) {
    }

    /**
     * The check methods return fixed values: checkDeviceBrand and checkSystemAlert return true,
     * and all the others return false.
     */
    private boolean checkOverlayPermission(Context context) {
        return false;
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
     * Returns false for any context.
     */
    public boolean isFloatReady(Context context) {
        return false;
    }

}
