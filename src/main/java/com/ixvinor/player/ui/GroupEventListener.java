/*
 * Receives key and focus events from GroupAdapter rows along with their holder. onKey's result
 * decides whether the key is consumed. Focus events arrive after the adapter has updated
 * currentIndex and the row background.
 */
package com.ixvinor.player.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 组事件监听器
 *
 */
public interface GroupEventListener {
    boolean onKey(GroupAdapter.GroupHolder holder, View view, int keyCode, KeyEvent event);
    void onFocusChange(GroupAdapter.GroupHolder holder, View v, boolean hasFocus, int position);
}
