/*
 * A title bar over a WebView wrapped by InWebView. The back key steps back through the page
 * history before it leaves the screen.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.InWebView;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Shows the page in the "url" extra, as given, under the "title" extra.
 */
public class CommenWebviewActivity extends AutoLayoutActivity {

    /**
     * Kept as a field so onBackPressed can check the page history.
     */
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commen_webview);
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.commen_webview_wv);
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // to InWebView.loadUrl.
        new InWebView(webView, this).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While there is an earlier page, back only goes to it; the activity closes only from the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
