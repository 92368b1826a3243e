package com.warkiz.widget;

/** Stand-in for warkiz's SeekParams (not served by the registries): one seeking event. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
