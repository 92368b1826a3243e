package com.ixvinor.player.widget;

import android.view.View;

/**
 * Click listener that holds its HelpActivity. Its body is empty, so clicks do nothing.
 */
class HelpActivity$1 implements View.OnClickListener {
    final HelpActivity activity;
    HelpActivity$1(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
