/*
 * A LinearLayoutManager whose smooth scrolling stops with the target item at the center of the
 * list rather than at an edge.
 */
package com.ixvinor.player.recycleview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SourceLinearLayoutManager extends LinearLayoutManager{
    public SourceLinearLayoutManager(Context context) {
        super(context);
    }

    public SourceLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller from the RecyclerView's context and sets its target
        // before starting it.
        SourceSmoothScroller scroller = new SourceSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class SourceSmoothScroller extends LinearSmoothScroller {
        SourceSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Box center minus view center; for example, a box of 0..400 and a view of 0..100 give 200
         * - 50 = 150. The result depends only on the two midpoints.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 目标项居中
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
