package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * Stand-in for warkiz's IndicatorSeekBar (not served by the registries): a platform SeekBar that
 * reports to an OnSeekChangeListener and carries an Indicator whose top view shows the text.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private final Indicator indicator = new Indicator();
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStopTrackingTouch(this);
    }

    /** The bubble above the thumb; its top content view is set by the caller. */
    public static class Indicator {
        private View topContentView;

        public View getTopContentView() {
            return topContentView;
        }

        public void setTopContentView(View view) {
            topContentView = view;
        }
    }
}
