/*
 * Runnable that stores a URL string at construction; its run method performs no work.
 */
package com.ixvinor.player.util;

final class FileUtil$1 implements Runnable {
    final String videoUrl;
    FileUtil$1(String url) {
        videoUrl = url;
    }

    @Override
    public void run() {
    }
}
