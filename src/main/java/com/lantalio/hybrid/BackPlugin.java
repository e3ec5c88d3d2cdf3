/*
 * Handles the webview.close call. The reply goes to the page first, then the hosting
 * HyWebBaseActivity finishes with the request params as its result.
 */
package com.lantalio.hybrid;

import android.content.Context;

import com.lantalio.atom.browser.HyWebBaseActivity;
import com.lantalio.hy.plugin.PluginApi;
import com.lantalio.hy.plugin.PluginHandler;
import com.lantalio.hy.plugin.PluginRequest;
import com.lantalio.hy.plugin.PluginResponder;

/**
 * webview.close: closes the calling page and hands params, if any, to the page below it.
 */
public class BackPlugin implements PluginHandler {

    /**
     * Has no setup or teardown; load and unload do nothing.
     */
    @Override
    public final void load() {
    }

    @Override
    public final void unload() {
    }

    @Override
    @PluginApi(names = "webview.close")
    public final void handle(PluginResponder responder, String methodName) {
        // The hosting screen is found through the web view's context.
        PluginRequest request = responder.getRequest();
        Context context = request.webView.getContext();
        if (context instanceof HyWebBaseActivity) {
            // The reply is sent while the activity still exists, before finishWithResult runs.
            responder.success(null);
            ((HyWebBaseActivity) context).finishWithResult(request.params);
        } else {
            // Any web view not hosted in a HyWebBaseActivity gets error -1, and nothing is closed.
            responder.error(-1, "no page to close");
        }
    }
}
