package com.ixvinor.player.util;

public class Resolver {

    /**
     * Returns null for any base URL and scheme.
     */
    public String resolve(String baseUrl, String customScheme) {
        return null;
    }
}
