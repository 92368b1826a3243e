/*
 * Runs fetches on a shared pool of ten threads: fetchAsync queues a TaskRunner$1 for the url, so
 * the listener is called on a pool thread.
 */
package com.ixvinor.player.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    static ExecutorService executor;
    static {
        // An eleventh concurrent fetch waits in the pool's unbounded queue until a thread is free.
        executor = Executors.newFixedThreadPool(10);
    }

    /**
     * Returns null. exists returns false, and parseCode returns 0, for any input.
     */
    public static String generateToken() {
        return null;
    }

    public static boolean exists(String token) {
        return false;
    }

    /**
     * 在线程池中读取地址，结果交给监听器（在工作线程上回调）
     */
    public static void fetchAsync(final String url, final ResultListener resultListener) {
        executor.execute(new TaskRunner$1(url, resultListener));
    }

    /**
     * 是否是 http(s) 地址
     */
    public static boolean isValid(String validName) {
        return validName != null && validName.matches("https?://[^\\s/]+.*");
    }

    public static int parseCode(String condname) {
        return 0;
    }
}
