/*
 * Downloads the body at url with ten-second connect and read timeouts, buffers it whole, decodes
 * it as UTF-8 and passes it to onSuccess. Any exception, including an HTTP error status from
 * getInputStream, goes to onError.
 */
package com.ixvinor.player.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 读取地址的内容，成功交给 onSuccess，失败交给 onError
 */
final class TaskRunner$1 implements Runnable {
    final String url;
    final ResultListener resultListener;
    TaskRunner$1(String url, ResultListener listener) {
        this.url = url;
        resultListener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            resultListener.onSuccess(out.toString("UTF-8"));
        } catch (Exception e) {
            // If onSuccess itself throws, onError is also called, after onSuccess.
            resultListener.onError(e);
        }
    }
}
