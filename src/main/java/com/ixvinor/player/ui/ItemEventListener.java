/*
 * Callbacks for items within a ChannelPanel, covering selection, focus, click and key events, each
 * reported with the item's position. onItemSelect returns a boxed Boolean, so null is also a
 * possible result.
 */
package com.ixvinor.player.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 标准项事件监听器
 */
public interface ItemEventListener {
     Boolean onItemSelect(ChannelPanel.PanelHolder holder, View v, int position);

     void onItemFocusChange(ChannelPanel.PanelHolder holder, View v, boolean hasFocus, int position);

     void onItemClick(View v, int position);

     boolean onItemKey(ChannelPanel.PanelHolder holder, View v, int keyCode, KeyEvent event);
}
