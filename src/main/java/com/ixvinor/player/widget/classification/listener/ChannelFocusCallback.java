/*
 * Receives focus changes from ChannelListAdapter rows, with the row holder, view, focus state and
 * bound position.
 */
package com.ixvinor.player.widget.classification.listener;

import android.view.View;

import com.ixvinor.player.widget.adapter.ChannelListAdapter.ChannelViewHolder;

public interface ChannelFocusCallback {
    void onChannelFocusChanged(ChannelViewHolder holder, View view, boolean hasFocus, int position);
}
