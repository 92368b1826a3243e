/*
 * Probes an address by opening an HTTP connection and reading the status code. Any response, even
 * an error status, gives an empty string; any exception gives "timeout: " plus its text.
 */
package com.ixvinor.player.util;

import com.ixvinor.player.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URL;

public class Resolver {

    /**
     * 试连地址：有应答时返回空串，否则返回失败原因。customScheme 是 http 的别名（如 mtv://）
     */
    public String resolve(String baseUrl, String customScheme) {
        try {
            String url = baseUrl.trim();
            if (url.startsWith(customScheme + "://")) {
                url = "http" + url.substring(customScheme.length());
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(SplashActivity.timeout * 1000);
            conn.setReadTimeout(SplashActivity.timeout * 1000);
            conn.getResponseCode();
            conn.disconnect();
            return "";
        } catch (Exception e) {
            return "timeout: " + e;
        }
    }
}
