/*
 * Runnable posted to JsBridge's handler that first registers the waiting PluginCallback in the
 * bridge's pendingCallbacks and then runs the script in the web view. Registering before loadUrl
 * means a reply from the page already finds the callback under its id.
 */
package com.lantalio.hy.bridge;

import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.plugin.PluginCallback;
import com.lantalio.hy.util.HybridLog;

final class CallbackTask implements Runnable {

    final JsBridge bridge;
    final String script;
    final PluginCallback response;
    final String callbackId;
    final HyPRWebView webView;

    CallbackTask(JsBridge bridge, String script, PluginCallback response, String callbackId, HyPRWebView webView) {
        this.bridge = bridge;
        this.script = script;
        this.response = response;
        this.callbackId = callbackId;
        this.webView = webView;
    }

    @Override
    public final void run() {
        HybridLog.logDebug(" evaluate javascript  = " + script);
        // With no callback, nothing is stored and the script is still run.
        if (response != null) {
            response.finish();
            HybridLog.logDebug("callbackId:" + callbackId + "..res=" + response);
            //把本次调用加到map中，等待js响应
            bridge.pendingCallbacks.put(callbackId, response);
        }

        if (webView != null) {
            HybridLog.logDebug("添加 INativeResponse = " + response + "; callbackId" + callbackId);
            // Wrapping the script in a void immediately invoked function makes the javascript: URL
            // evaluate to undefined rather than a value the web view could show as page content.
            webView.loadUrl("javascript:" + "void function(){" + script + "}()");
        }
    }
}
