/*
 * Holds the bridge handler and view for the object that SystemWebView registers with WebView as
 * WebViewJavascriptBridgeNative; it declares no methods of its own.
 */
package com.lantalio.hy.hywebview;

import com.lantalio.hy.bridge.BridgeHandler;

final class JsBridgeInterface
{
    final SystemWebView owner;

    private BridgeHandler jsBridge;
    private HyPRWebView view;

    @SuppressWarnings("deprecation")
    public JsBridgeInterface(SystemWebView owner,BridgeHandler handler, HyPRWebView view)
    {
        this.owner=owner;
        jsBridge = null;
        this.view = null;
        jsBridge = handler;
        this.view = view;
    }



}
