/*
 * Receives click and focus events from ItemAdapter rows, each with its holder and position at bind
 * time.
 */
package com.ixvinor.player.ui;

import android.view.View;

/**
 * 行事件监听器
 *
 */
public interface RowEventListener {
    void onClick(ItemAdapter.RowHolder holder , View v, int position);
    void onFocusChange(ItemAdapter.RowHolder holder, View v, boolean hasFocus, int position);
}
