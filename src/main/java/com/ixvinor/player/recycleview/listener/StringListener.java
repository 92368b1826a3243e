/*
 * Receives StringAdapter row clicks with the holder, the clicked view and the bound position.
 */
package com.ixvinor.player.recycleview.listener;

import android.view.View;

import com.ixvinor.player.recycleview.adapter.StringAdapter;

public interface StringListener {
    void onItemClick(StringAdapter.StringHolder holder, View v, int position);
}
