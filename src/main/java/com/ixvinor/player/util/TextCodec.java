package com.ixvinor.player.util;

import java.security.MessageDigest;

/**
 * encodeWithKey returns null for any input, so callers have to handle a null result.
 */
public class TextCodec {

    /**
     * 摘要：文本的 MD5，32 位十六进制
     */
    public static String encodeText(String text){
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeWithKey(String input, String key){
        return null;
    }
}
