/*
 * Selection listener for the sort choice. It records the position as sortMode, re-sorts the
 * categories and then the channels inside each category, and refreshes both lists. The channel
 * list may still have no adapter, because SortPopup$4 installs one only when a category gains
 * focus.
 */
package com.ixvinor.player.widget.classification;

import android.view.View;
import android.widget.AdapterView;

import com.ixvinor.player.widget.classification.model.ChannelGroup;

import java.util.Collections;

/**
 * 排序方式选择：0 按时间，1 按字母，重新排序显示中的分类与频道
 */
class SortPopup$3 implements AdapterView.OnItemSelectedListener {
    final SortPopup popup;

    SortPopup$3(SortPopup sortPopup) {
        popup = sortPopup;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        popup.sortMode = position;
        // Position 0 uses the categories' natural order; any other position uses the SortPopup$3$2
        // comparator.
        if (position == 0) {
            Collections.sort(popup.categories);
        } else {
            Collections.sort(popup.categories, new SortPopup$3$2(this));
        }
        for (ChannelGroup group : popup.categories) {
            Collections.sort(group.getChannels(), position == 0 ? new SortPopup$3$4(this) : new SortPopup$3$1(this));
        }
        popup.classifyList.getAdapter().notifyDataSetChanged();
        // Refreshed only when a category has already filled the channel list.
        if (popup.movieList.getAdapter() != null) {
            popup.movieList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
