package com.lantalio.hy;

import android.app.Activity;

import com.lantalio.hy.hywebview.HyWebViewApi;

/**
 * WebView生产工厂
 * <p/>
 */
public interface WebViewFactory {
    /**
     * 创建HyWebView
     * @param activity activity
     * @return WebView
     */
    HyWebViewApi createWebView(Activity activity);
}
