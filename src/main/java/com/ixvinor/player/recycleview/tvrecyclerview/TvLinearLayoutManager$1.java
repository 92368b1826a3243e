/*
 * Smooth scroller that asks the linear manager that built it for the direction toward each target
 * position.
 */
package com.ixvinor.player.recycleview.tvrecyclerview;

import android.content.Context;
import android.graphics.PointF;

class TvLinearLayoutManager$1 extends TvLinearLayoutManager.AbstractScroller {
    final TvLinearLayoutManager manager;
    TvLinearLayoutManager$1(TvLinearLayoutManager layoutManager, Context context) {
        // AbstractScroller is an inner class, so constructing one needs the enclosing manager as
        // qualifier.
        layoutManager.super(context);
        manager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }
}
