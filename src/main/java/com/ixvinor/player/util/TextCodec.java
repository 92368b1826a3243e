package com.ixvinor.player.util;

/**
 * Both methods return null for any input, so callers have to handle a null result.
 */
public class TextCodec {

    public static String encodeText(String text){
        return null;
    }

    public static String encodeWithKey(String input, String key){
        return null;
    }
}
