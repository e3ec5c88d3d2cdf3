/*
 * Carries one page call: apiName picks the handler, params hold its arguments, and bridge, webView
 * and callbackId route the reply.
 */
package com.lantalio.hy.plugin;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.hywebview.HyPRWebView;

public final class PluginRequest {

    public BridgeHandler bridge = null;
    public HyPRWebView webView = null;
    public JSONObject params = null;
    public String callbackId = null;
    public String apiName = null;
}
