/*
 * Works like CommenWebviewActivity but reads its own extras and does not override the back key, so
 * back closes the screen at once instead of stepping through the page history.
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
 * Opens a goods item's shop page (the "goodsUrl" extra) titled with the "goodsName" extra.
 */
public class GoodsTaobaoActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same screen as CommenWebviewActivity.
        setContentView(R.layout.activity_commen_webview);
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText(getIntent().getStringExtra("goodsName"));
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // No field keeps this WebView; it lives only in the layout, and a missing extra passes
        // null to loadUrl.
        new InWebView((WebView) findViewById(R.id.commen_webview_wv), this).loadUrl(getIntent().getStringExtra("goodsUrl"));
    }
}
