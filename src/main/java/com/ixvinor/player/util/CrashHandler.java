package com.ixvinor.player.util;

import android.content.Context;

// UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序.

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * This class never assigns it, so getInstance always returns null.
     */
    private static CrashHandler instance;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    /**
     * Empty body: any exception delivered here is neither logged nor rethrown.
     */
    @Override
    public void uncaughtException(Thread t, Throwable ex) {
    }

    /**
     * Returns false for every throwable.
     */
    private boolean handleException(final Throwable ex) {
        return false;
    }
}
