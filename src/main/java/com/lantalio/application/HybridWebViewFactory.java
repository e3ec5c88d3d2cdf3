/*
 * Supplies hybrid pages with a SystemWebView whose view is created for the given activity before
 * the wrapper is returned.
 */
package com.lantalio.application;

import android.app.Activity;

import com.lantalio.hy.WebViewFactory;
import com.lantalio.hy.hywebview.HyWebViewApi;
import com.lantalio.hy.hywebview.SystemWebView;

public final class HybridWebViewFactory implements WebViewFactory {

    @Override
    public final HyWebViewApi createWebView(Activity activity) {
        HyWebViewApi proxy = new SystemWebView();
        proxy.createView(activity);
        return proxy;
    }
}
