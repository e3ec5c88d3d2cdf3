/*
 * Sends a handler's reply for one request back through the request's bridge, tagged with its
 * callback id and web view. Success carries data; error carries a code and message and no data.
 */
package com.lantalio.hy.plugin;

import com.alibaba.fastjson.JSONObject;

public final class PluginResponder {

    private PluginRequest request = null;

    public PluginResponder(PluginRequest request) {
        this.request = request;
    }

    public final PluginRequest getRequest() {
        return request;
    }

    public final void success(JSONObject responseData) {
        request.bridge.sendResponse(request.callbackId, true, 0xffffd8f0, "", responseData, request.webView);
    }

    public final void error(int errno, String errmsg) {
        request.bridge.sendResponse(request.callbackId, false, errno, errmsg, null, request.webView);
    }
}
