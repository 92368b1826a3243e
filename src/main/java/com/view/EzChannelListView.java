/*
 * A leanback vertical grid that records the player's selected position when created and can hold a
 * DataChangedListener; that listener type declares no methods, so the field is only stored.
 */
package com.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;

import com.ixvinor.player.PlayerActivity;

public class EzChannelListView extends VerticalGridView {

    /**
     * The field initializer reads PlayerActivity.selectedPosition once per instance; later changes
     * to that static value are not reflected here.
     */
    public int initialPosition = PlayerActivity.selectedPosition;

    DataChangedListener dataChangedListener;

    public EzChannelListView(Context context) {
        super(context);
    }


    public EzChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EzChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public interface DataChangedListener {

    }
}
