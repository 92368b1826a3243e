package com.ixvinor.player.util;

import android.content.DialogInterface;

/**
 * Dismiss listener that holds its CrashDialog. Its body is empty, so dismissing triggers nothing.
 */
class CrashDialog$1 implements DialogInterface.OnDismissListener {
    final CrashDialog dialog;
    CrashDialog$1(CrashDialog crashDialog) {
        dialog = crashDialog;
    }

    @Override
    public void onDismiss(DialogInterface innerDialog) {
    }
}
