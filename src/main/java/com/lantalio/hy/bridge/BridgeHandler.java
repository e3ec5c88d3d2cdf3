package com.lantalio.hy.bridge;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.plugin.PluginCallback;

/**
 * Contract between a web view and the native plugin layer. receiveMessage takes JSON from the
 * page, and the other methods post script to the given web view. In JsBridge, only
 * dispatchToBridge registers a callback for the page's reply.
 */
public interface BridgeHandler {

    /**
     * js发送过来的请求消息到native
     * @param json
     */
    void receiveMessage(HyPRWebView hyPRWebView, String json);

    /**
     * native发送消息到js
     *
     * @param hyPRWebView
     * @param handlerName
     * @param data
     */
    void callNativeHandler(HyPRWebView hyPRWebView, String handlerName, JSONObject data);

    /**
     * native发送消息到js
     * @param hyPRWebView
     * @param handlerName
     * @param json
     */
    void callNativeHandlerWithText(HyPRWebView hyPRWebView, String handlerName, String json);

    /**
     * 发送消息给js
     * @param handlerName
     */
    void sendMessage(String handlerName, HyPRWebView hyPRWebView);

    /**
     * 发送数据到js
     * @param handlerName
     * @param data
     */
    void dispatchToBridge(  String handlerName, HyPRWebView hyPRWebView, PluginCallback callback,
                            JSONObject data);

    /**
     * 发送响应到js
     * @param callbackId
     * @param ret
     * @param code
     * @param reason
     * @param data
     */
    void sendResponse(String callbackId, boolean ret, int code, String reason, JSONObject data, HyPRWebView hyPRWebView);

}
