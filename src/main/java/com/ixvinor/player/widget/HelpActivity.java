/*
 * Activity showing the bundled help page from the app's assets in a WebView, with a back button
 * that finishes it.
 */
package com.ixvinor.player.widget;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.ixvinor.player.R;

public class HelpActivity extends Activity {
    WebView webView;
    Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Runs after setContentView, since findViewById searches the inflated layout.
        initViews();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.help_web);
        backButton = (Button) findViewById(R.id.help_back);
        backButton.setOnClickListener(new HelpActivity$1(this));
        webView.loadUrl("file:///android_asset/help.html");
    }


}
