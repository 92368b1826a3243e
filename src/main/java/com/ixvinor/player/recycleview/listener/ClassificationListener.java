/*
 * Receives ClassificationAdapter row events: onItemClick runs after the adapter has moved its
 * highlight and gets the full list, while onItemFocus only reports the focus state.
 */
package com.ixvinor.player.recycleview.listener;

import android.view.View;

import com.ixvinor.player.recycleview.adapter.ClassificationAdapter;
import com.ixvinor.player.recycleview.model.Classification;

import java.util.List;

public interface ClassificationListener {
    void onItemClick(ClassificationAdapter.ClassificationHolder holder, View v,  int position, List<Classification> items);
    void onItemFocus(ClassificationAdapter.ClassificationHolder holder, View view, boolean hasFocus, int position);
}
