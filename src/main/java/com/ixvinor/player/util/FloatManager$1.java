/*
 * Result callback for the overlay-permission prompt. A true result, which showWithCallback reports
 * for the positive button, passes the captured context to OverlayHelper.openSettings; false does
 * nothing.
 */
package com.ixvinor.player.util;

import android.content.Context;

import com.ixvinor.player.compat.OverlayHelper;

/**
 * 确认后打开悬浮窗设置页
 */
class FloatManager$1 implements FloatManager.Callback {
    final FloatManager manager;
    final Context phoneFileUri;
    FloatManager$1(FloatManager floatManager, Context context) {
        manager = floatManager;
        phoneFileUri = context;
    }

    @Override
    public void onResult(boolean baseActivity) {
        if (baseActivity) {
            OverlayHelper.openSettings(phoneFileUri);
        }
    }
}
