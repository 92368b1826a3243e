package com.ixvinor.player.callback.bridge;

import com.ixvinor.player.callback.CallbackHolder;

/**
 * 本地调用。Stand-in: the native engine is not shipped, so play hands the address back through
 * the TextListener (the player's video view plays it) and then reports completion.
 */
public class NativeBridge {
    /**
     * The listener setters are instance methods, but start, play, stop and release are static. A
     * bridge instance is therefore needed only to register callbacks.
     */
    public void setTextListener(CallbackHolder.TextListener listener) {
        textListener = listener;
    }
    public void setActionListener(CallbackHolder.ActionListener listener) {
        actionListener = listener;
    }
    public void setCompleteListener(CallbackHolder.CompleteListener listener) {
        completeListener = listener;
    }
    public void setRetryListener(CallbackHolder.RetryListener listener) {
        retryListener = listener;
    }

    /**
     * 开始
     */
    public static void start() {
    }

    /**
     * 播放
     * @param url
     */
    public static void play(String url) {
        if (textListener != null) {
            textListener.onText(url);
        }
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    /**
     * 停止
     */
    public static void stop() {
    }

    /**
     * 释放
     */
    public static void release() {
        textListener = null;
        actionListener = null;
        completeListener = null;
        retryListener = null;
    }

    
    private static CallbackHolder.TextListener textListener;
    private static CallbackHolder.ActionListener actionListener;
    private static CallbackHolder.CompleteListener completeListener;
    private static CallbackHolder.RetryListener retryListener;
}
