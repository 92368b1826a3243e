package com.ixvinor.player.callback;

/**
 * 状态监听器
 *
 */
public interface StateListener {
    /**
     * 开始
     */
    void onStart();

    /**
     * 停止
     */
    void onStop();
}
