package com.belvoro.hanmm.myview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Helper that sets up a WebView from a layout for the server's HTML pages: JavaScript on, pages
 * fitted to the view's width, and links opened in the same view instead of a browser.
 */
public class InWebView {
    private WebView webView;

    public InWebView(WebView webView, Context context) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Stops loading, takes the WebView out of its layout and destroys it. Meant for the owner's
     * onDestroy; the WebView cannot be used afterwards.
     */
    public void myDestroy() {
        webView.stopLoading();
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
