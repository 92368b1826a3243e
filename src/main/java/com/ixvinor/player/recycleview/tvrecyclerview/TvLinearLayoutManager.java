package com.ixvinor.player.recycleview.tvrecyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.AttributeSet;

/**
 * Linear layout manager whose scroll hooks below are overridden to do nothing.
 */
public class TvLinearLayoutManager extends LinearLayoutManager{

    public TvLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Empty override, so calls to this hook on this manager have no effect.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    }

    /**
     * Returns null for every position, so no scroll direction is ever supplied.
     */
    public PointF computeScrollVectorForPosition(int targetPosition) {
            return null;
    }


    /**
     * Non-static inner class: every subclass instance needs an enclosing TvLinearLayoutManager.
     */
    abstract class AbstractScroller extends LinearSmoothScroller {

        public AbstractScroller(Context context) {
            super(context);
        }

        @Override
        protected void onStart() {

        }
    }
}
