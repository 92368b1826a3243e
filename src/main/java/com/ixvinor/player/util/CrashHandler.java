/*
 * Process-wide uncaught-exception handler kept as a lazy singleton. init records the application
 * context and the previous default handler, then installs this one. uncaughtException hands the
 * stack-trace text to a CrashHandler$1 thread that opens CrashDialog. It passes the exception to
 * the previous handler only when there is no context or no throwable.
 */
package com.ixvinor.player.util;

import android.content.Context;
import android.util.Log;

// UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序.

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private static CrashHandler instance;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    static Context access$000(CrashHandler handler) {
        return handler.context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Skips a repeat init so this handler never records itself as its own fallback, which
        // would make uncaughtException recurse.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 未处理的异常交给 CrashDialog 显示，处理不了时交回系统默认的处理器
     */
    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(t, ex);
        }
    }

    private boolean handleException(final Throwable ex) {
        if (ex == null || context == null) {
            return false;
        }
        new CrashHandler$1(this, Log.getStackTraceString(ex)).start();
        return true;
    }
}
