/*
 * Callbacks for CategoryAdapter rows: a click carries the position and the adapter's whole list,
 * and a focus change carries the position and the new focus state.
 */
package com.ixvinor.player.recycleview.listener;

import android.view.View;

import com.ixvinor.player.recycleview.adapter.CategoryAdapter;
import com.ixvinor.player.recycleview.model.Category;

import java.util.List;

public interface CategoryListener {
    void onItemClick(CategoryAdapter.CategoryHolder holder, View v, int position, List<Category> categories);
    void onItemFocus(CategoryAdapter.CategoryHolder holder, View view, boolean hasFocus, int position);
}
