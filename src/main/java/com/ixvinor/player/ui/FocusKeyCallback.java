package com.ixvinor.player.ui;

import android.view.KeyEvent;
import android.view.View;

import com.common.model.ItemModel;

/**
 * 重点关键回调
 *
 */
public interface FocusKeyCallback {
     /**
      * The third argument is a position, as in the other listeners.
      */
     void onFocusChange(View view, boolean b, int pos);
     boolean onKey(View root, int keyCode, KeyEvent event);
     void onClick(View view, int pos, ItemModel mod);
}
