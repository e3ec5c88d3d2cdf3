/*
 * Runnable that runs a script through the web view's evaluateJs rather than loadUrl, passing no
 * result callback because the constructor always sets it to null. It does nothing when the web
 * view or its wrapped view is null.
 */
package com.lantalio.hy.bridge;

import android.webkit.ValueCallback;

import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.hywebview.HyWebViewApi;

final class EvaluateTask implements Runnable {

    final JsBridge owner;
    final HyPRWebView webView;
    final String script;
    final ValueCallback callback;

    EvaluateTask(JsBridge owner, HyPRWebView webView, String script) {
        this.owner = owner;
        this.webView = webView;
        this.script = script;
        this.callback = null;
    }

    @Override
    public final void run() {
        if (webView != null) {
            HyWebViewApi hyWebViewApi = webView.getWebView();
            if (hyWebViewApi != null) {
                hyWebViewApi.evaluateJs(script, callback);
            }
        }
    }
}
