package com.ixvinor.player.callback;

/**
 * 消息监听器
 */
public interface MessageListener {
    /**
     * 消息
     *
     * @param msg 消息
     */
    void onMessage(String msg);
}
