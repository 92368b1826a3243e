/*
 * Grid layout manager that uses a fresh scroller for each smooth scroll. smoothScrollToPosition
 * builds one bound to this manager, gives it the target and starts it. The scroller then calls
 * computeScrollVectorForPosition here to learn which way to move, so scrolls follow this grid's
 * own orientation and layout direction.
 */
package com.ixvinor.player.recycleview.tvrecyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.AttributeSet;

/**
 * Grid layout manager that smooth-scrolls with its own scroller.
 */
public class TvGridLayoutManager extends GridLayoutManager {

    public TvGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 用本类的滚动器平滑滚动
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TvGridLayoutManager$1 scroller = new TvGridLayoutManager$1(this, recyclerView.getContext());
        // The target must be set before startSmoothScroll, which begins moving toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }


    abstract class AbstractScroller extends LinearSmoothScroller {

        public AbstractScroller(Context context) {
            super(context);
        }

        @Override
        protected void onStart() {

        }
    }
}
