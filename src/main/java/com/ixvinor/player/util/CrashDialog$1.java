/*
 * Dismiss listener for the crash dialog: it finishes the activity it was built with, then kills
 * the app's own process.
 */
package com.ixvinor.player.util;

import android.content.DialogInterface;
import android.os.Process;

/**
 * 关闭错误对话框时结束程序
 */
class CrashDialog$1 implements DialogInterface.OnDismissListener {
    final CrashDialog dialog;
    CrashDialog$1(CrashDialog crashDialog) {
        dialog = crashDialog;
    }

    @Override
    public void onDismiss(DialogInterface innerDialog) {
        dialog.finish();
        Process.killProcess(Process.myPid());
    }
}
