package com.ixvinor.player.util;

/**
 * Runnable that carries a command and a listener. run is empty, so the listener is never called.
 */
final class TaskRunner$1 implements Runnable {
    final String cmd;
    final ResultListener resultListener;
    TaskRunner$1(String command, ResultListener listener) {
        cmd = command;
        resultListener = listener;
    }

    @Override
    public void run() {
    }
}
