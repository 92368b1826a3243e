/*
 * A LinearLayoutManager whose smooth scrolling brings the target item to the middle of the list
 * instead of the default alignment to an edge.
 */
package com.ixvinor.player.recycleview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MovieClassificationLinearLayoutManager extends LinearLayoutManager{
    public MovieClassificationLinearLayoutManager(Context context) {
        super(context);
    }

    public MovieClassificationLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call from the RecyclerView's context, and its target is
        // set before startSmoothScroll runs it.
        ClassificationSmoothScroller scroller = new ClassificationSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class ClassificationSmoothScroller extends LinearSmoothScroller {
        ClassificationSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns the box center minus the view center: with a box of 0..1000 and a view of
         * 800..1000 that is 500 - 900 = -400, which moves the item back by 400 pixels. Odd spans
         * round down through integer division.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 目标项居中
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
