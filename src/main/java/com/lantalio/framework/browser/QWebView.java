package com.lantalio.framework.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView with JavaScript on and the browser clients set; downloads are handed to a browser app.
 */
public class QWebView extends WebView {
    public QWebView(Context context) {
        this(context, null);
    }

    public QWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BrowserWebViewClient());
        setWebChromeClient(new BrowserChromeClient());
        setDownloadListener(new BrowserDownloadListener(this));
    }
}
