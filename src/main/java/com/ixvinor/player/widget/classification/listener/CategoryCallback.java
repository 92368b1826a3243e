/*
 * Receives click and focus events from CategoryAdapter rows, with the row holder, its view, its
 * bound position and, for clicks, the adapter's current list.
 */
package com.ixvinor.player.widget.classification.listener;

import android.view.View;

import com.ixvinor.player.widget.adapter.CategoryAdapter.CategoryViewHolder;
import com.ixvinor.player.widget.classification.model.Channel;

import java.util.List;

public interface CategoryCallback {
    void onCategoryClick(CategoryViewHolder holder, View view, int position, List<Channel> channels);
    void onCategoryFocusChanged(CategoryViewHolder holder, View view, boolean hasFocus, int position);
}
