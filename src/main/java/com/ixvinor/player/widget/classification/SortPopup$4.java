/*
 * Focus callback for the category list. When a category gains focus, it records the position here
 * and in the popup's selectedIndex. It then installs a new CategoryAdapter over that category's
 * channels in the channel list. Losing focus is ignored, so the last list stays shown.
 */
package com.ixvinor.player.widget.classification;

import android.view.View;

import com.ixvinor.player.widget.adapter.CategoryAdapter;
import com.ixvinor.player.widget.adapter.ChannelListAdapter;
import com.ixvinor.player.widget.classification.listener.ChannelFocusCallback;

/**
 * 分类获得焦点时在右侧显示它的频道
 */
class SortPopup$4 implements ChannelFocusCallback {
    final SortPopup popup;
    int position = -1; // 显示中的分类

    SortPopup$4(SortPopup sortPopup) {
        popup = sortPopup;
    }

    @Override
    public void onChannelFocusChanged(ChannelListAdapter.ChannelViewHolder viewHolder, View view, boolean hasFocus, int position) {
        if (!hasFocus) {
            return;
        }
        this.position = position;
        popup.selectedIndex = position;
        // A new adapter is built on every focus gain, using the static playerActivity as its
        // context.
        CategoryAdapter adapter = new CategoryAdapter(SortPopup.playerActivity, popup.categories.get(position).getChannels());
        adapter.setListener(new SortPopup$4$1(this));
        popup.movieList.setAdapter(adapter);
    }
}
