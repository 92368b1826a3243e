package com.ixvinor.player.callback;

/**
 * 完成监听器
 *
 */
public interface DoneListener {
    /**
     * 完成
     */
    void onDone();
}
