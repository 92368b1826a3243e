package com.ixvinor.player.widget;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

public class HelpActivity extends Activity {
    WebView webView;
    Button backButton;

    /**
     * Only the superclass runs. initViews is never called, so webView and backButton stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
    }


}
