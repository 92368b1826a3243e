/*
 * A GridLayoutManager that centers the target item when smooth scrolling. When a focus search runs
 * past the laid-out items, it reports that no view was found.
 */
package com.ixvinor.player.recycleview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MovieLinearLayoutManager extends GridLayoutManager{
    /**
     * spanCount sets the number of columns per row, not the number of items.
     */
    public MovieLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MovieLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new centering scroller, and its target is set before
        // startSmoothScroll runs it.
        MovieSmoothScroller scroller = new MovieSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * Returning null takes the place of the grid's own handling, so this manager supplies no view
     * when focus cannot move further among the laid-out items.
     */
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return null;
    }


    private static class MovieSmoothScroller extends LinearSmoothScroller {
        MovieSmoothScroller(Context context) {
            super(context);
        }

        /**
         * The offset is the distance between the two centers: a box of 0..600 and a view of
         * 100..200 give 300 - 150 = 150, so the item moves forward until its center meets the box
         * center.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 目标项居中
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
