/*
 * Thread that starts CrashDialog with the captured stack-trace text, using the handler's stored
 * application context.
 */
package com.ixvinor.player.util;

import android.content.Context;
import android.content.Intent;

/**
 * 打开 CrashDialog，显示错误信息
 */
class CrashHandler$1 extends Thread {
    final CrashHandler crashHandler;
    final String message;
    CrashHandler$1(CrashHandler handler, String message) {
        crashHandler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        Context context = CrashHandler.access$000(crashHandler);
        Intent intent = new Intent(context, CrashDialog.class);
        intent.putExtra("error", message);
        // Needed because the context is the application context, not an activity, so there is no
        // existing task to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
