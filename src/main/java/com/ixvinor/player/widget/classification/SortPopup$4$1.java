/*
 * Category-adapter callback for channel clicks. A click looks up the current group's name and
 * finds that name's index in ChannelList.categoryNames. It then plays the clicked channel by name
 * in that list on the shared player and closes the popup.
 */
package com.ixvinor.player.widget.classification;

import android.view.View;

import com.ixvinor.player.cache.ChannelList;

import com.ixvinor.player.widget.adapter.CategoryAdapter;
import com.ixvinor.player.widget.classification.listener.CategoryCallback;
import com.ixvinor.player.widget.classification.model.Channel;

import java.util.List;

/**
 * 点击频道：播放它并关闭弹窗。The focus handler has an empty body.
 */
class SortPopup$4$1 implements CategoryCallback {
    final SortPopup$4 outer;
    SortPopup$4$1(SortPopup$4 focusCallback) {
        outer = focusCallback;
    }

    @Override
    public void onCategoryClick(CategoryAdapter.CategoryViewHolder holder, View anchorView, final int selectedIndex, List<Channel> data) {
        // Looked up by name because the popup's categories are sorted and may not match
        // ChannelList order; a missing name gives index -1.
        String list = outer.popup.categories.get(outer.position).getName();
        SortPopup.playerActivity.playChannel(ChannelList.categoryNames.indexOf(list), data.get(selectedIndex).name);
        outer.popup.dismiss();
    }

    // 分类焦点变化时触发
    @Override
    public void onCategoryFocusChanged(CategoryAdapter.CategoryViewHolder viewHolder, View anchorView, boolean hasFocus, int selectedIndex) {
    }
}
