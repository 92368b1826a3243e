package com.ixvinor.player.callback.bridge;

import com.ixvinor.player.callback.CallbackHolder;

/**
 * 本地调用
 */
public class NativeBridge {
    /**
     * The listener setters are instance methods, but start, play, stop and release are static. A
     * bridge instance is therefore needed only to register callbacks.
     */
    public native void setTextListener(CallbackHolder.TextListener listener);
    public native void setActionListener(CallbackHolder.ActionListener listener);
    public native void setCompleteListener(CallbackHolder.CompleteListener listener);
    public native void setRetryListener(CallbackHolder.RetryListener listener);

    /**
     * 开始
     */
    public static native void start();

    /**
     * 播放
     * @param url
     */
    public static native void play(String url);

    /**
     * 停止
     */
    public static native void stop();

    /**
     * 释放
     */
    public static native void release();

    
    private static CallbackHolder.TextListener textListener;
    private static CallbackHolder.ActionListener actionListener;
    private static CallbackHolder.CompleteListener completeListener;
    private static CallbackHolder.RetryListener retryListener;
}
