/*
 * Platform VideoView subclass that forwards the three standard view constructors, so it can be
 * created in code or inflated from layout XML with or without a default style attribute.
 */
package com.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 播放视图基类：平台 VideoView 提供 start、pause、isPlaying、seekTo 等播放控制
 */
public class BaseVideoView extends VideoView {
    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
