/*
 * Result callback that keeps its FloatManager and Context and ignores the value passed to
 * onResult, doing nothing for either outcome.
 */
package com.ixvinor.player.util;

import android.content.Context;

class FloatManager$3 implements FloatManager.Callback {
    final FloatManager manager;
    final Context phoneFileUri;
    FloatManager$3(FloatManager floatManager, Context context) {
        manager = floatManager;
        phoneFileUri = context;
    }

    @Override
    public void onResult(boolean baseActivity) {
    }
}
