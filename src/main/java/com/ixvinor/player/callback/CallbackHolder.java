/*
 * Groups four single-method callback interfaces, for text, action, completion and retry. The
 * abstract class declares no other members.
 */
package com.ixvinor.player.callback;

/**
 * 回调持有类
 */
public abstract class CallbackHolder {

    /**
     * 文本监听器
     *
     */
    public interface TextListener {
        void onText(String text);
    }

    /**
     * 动作监听器
     */
    public interface ActionListener {
        void onAction();
    }

    /**
     * 完成监听器
     *
     */
    public interface CompleteListener {
        void onComplete();
    }

    /**
     * 重试监听器
     *
     */
    public interface RetryListener {
        void onRetry();
    }
}
