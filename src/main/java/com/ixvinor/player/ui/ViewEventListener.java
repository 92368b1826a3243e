/*
 * Receives events forwarded by ChannelAdapter row listeners, each with the position captured at
 * bind time. onKey's result becomes the row's key result, so true consumes the key.
 */
package com.ixvinor.player.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 查看事件监听器
 */
public interface ViewEventListener {
     void onFocusChange(View v, boolean hasFocus, int position);
    void onClick(View v, int position);
    boolean onKey(View v, int keyCode, KeyEvent event, ChannelAdapter.ItemHolder holder);
     void onLongClick(View v, int position);
}
