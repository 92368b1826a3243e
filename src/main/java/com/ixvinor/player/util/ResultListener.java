/*
 * Receives a fetch's body text or its exception, on a pool thread.
 */
package com.ixvinor.player.util;

public interface ResultListener {
    void onSuccess(String content);
    void onError(Exception e);
}
