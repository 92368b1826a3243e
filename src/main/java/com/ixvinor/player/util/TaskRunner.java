package com.ixvinor.player.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    static ExecutorService executor;
    static {
        // Fixed pool: at most 10 tasks run at once, and extra tasks wait in an unbounded queue.
        executor = Executors.newFixedThreadPool(10);
    }

    /**
     * Returns null. exists and isValid return false, and parseCode returns 0, for any input.
     */
    public static String generateToken() {
        return null;
    }

    public static boolean exists(String token) {
        return false;
    }

    public static void fetchAsync(final String cmd, final ResultListener resultListener) {
    }

    public static boolean isValid(String validName) {
        return false;
    }

    public static int parseCode(String condname) {
        return 0;
    }
}
