package com.ixvinor.player.util;

/**
 * Thread that holds a handler and a message. run is empty, so the thread ends right after it
 * starts.
 */
class CrashHandler$1 extends Thread {
    final CrashHandler crashHandler;
    final String baseVideoActivity;
    CrashHandler$1(CrashHandler handler, String message) {
        crashHandler = handler;
        baseVideoActivity = message;
    }

    @Override
    public void run() {
    }
}
