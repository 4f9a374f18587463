/*
 * Sets up a WebView with JavaScript and DOM storage on, and loads pages through load.
 */
package com.vallavan.timolib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that runs JavaScript and keeps followed links inside itself.
 */
public class CommonWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // With no WebViewClient set, a followed link would go to an outside browser; the default
        // client loads it in this view.
        setWebViewClient(new WebViewClient());
    }

    public void load(String url) {
        loadUrl(url);
    }
}
