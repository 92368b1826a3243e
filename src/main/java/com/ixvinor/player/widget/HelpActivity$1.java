/*
 * Click listener that finishes the help activity passed to its constructor.
 */
package com.ixvinor.player.widget;

import android.view.View;

/**
 * 返回按钮：关闭帮助页
 */
class HelpActivity$1 implements View.OnClickListener {
    final HelpActivity activity;
    HelpActivity$1(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
