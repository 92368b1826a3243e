package com.ixvinor.player.util;

/**
 * Asynchronous result callback: a string on success, an exception on failure.
 */
public interface ResultListener {
    void onSuccess(String channelName);
    void onError(Exception aClass);
}
