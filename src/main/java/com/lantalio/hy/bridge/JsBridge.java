/*
 * Two-way message bridge between native plugins and the page's WebViewJavascriptBridge. Incoming
 * JSON reaches receiveMessage, which either completes a waiting PluginCallback matched by
 * responseId or turns the message into a PluginRequest for PluginManager. Outgoing calls build a
 * request or response with BridgeMessages, escape it into a guarded call to _android2js and post
 * it to the handler as a CallbackTask, or as an EvaluateTask for sendMessage. pendingCallbacks is
 * the shared state: dispatchToBridge's task registers a callback under a fresh id, and
 * receiveMessage removes it when the page answers with that id.
 */
package com.lantalio.hy.bridge;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.debug.fragment.DeInfoFragment;
import com.lantalio.hy.debug.fragment.util.TimeFormats;
import com.lantalio.hy.debug.fragment.util.ToastUtils;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.plugin.PluginCallback;
import com.lantalio.hy.plugin.PluginManager;
import com.lantalio.hy.plugin.PluginRequest;
import com.lantalio.hy.util.HybridLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class JsBridge implements BridgeHandler {

    /**
     * 等待 js 响应的回调
     * key：callbackId
     * value：PluginCallback
     */
    Map<String, PluginCallback> pendingCallbacks;

    /**
     * 投递脚本执行任务的 Handler
     */
    private Handler mainHandler;

    private BridgeMessages messages;

    private PluginManager pluginManager = null;

    public JsBridge(PluginManager pluginDispatcher) {
        // Wrapped so that puts from CallbackTask on the handler thread and removals in
        // receiveMessage need no outside locking, even when the two run on different threads.
        this.pendingCallbacks = Collections.synchronizedMap(new HashMap<String, PluginCallback>());
        // new Handler() binds to the Looper of the thread that constructs the bridge, so every
        // posted script runs on that thread, and construction throws on a thread without a Looper.
        this.mainHandler = new Handler();
        this.messages = BridgeMessages.getInstance();
        this.pluginManager = pluginDispatcher;
    }

    @Override
    public final void receiveMessage(HyPRWebView hyPRWebView, String message) {
        //满足调试条件时记录通信日志
        if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
            // isValid is false only when the message has a responseId that no callback waits for
            // and no handlerName; such messages stay out of the debug log, while a parse failure
            // counts as valid so malformed input is still logged.
            boolean isValid = false;
            try {
                JSONObject jsonObject = (JSONObject) JSONObject.parse(message);
                String responseId = jsonObject.getString("responseId");
                String handlerName = jsonObject.getString("handlerName");
                JSONObject responseData = jsonObject.getJSONObject("responseData");
                if (!TextUtils.isEmpty(responseId) && !pendingCallbacks.containsKey(responseId) && TextUtils.isEmpty(handlerName)) {
                    isValid = false;
                } else {
                    isValid = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isValid = true;
            }
            if (isValid) {
                // Parsed again only to read handlerName; any failure leaves it empty, so the
                // message is logged, and messages named debug.log are never added to the log.
                String handlerName = "";
                try {
                    JSONObject jsonObject = (JSONObject) JSONObject.parse(message);
                    handlerName = jsonObject.getString("handlerName");
                } catch (Throwable e) {
                    //吞掉异常
                }
                if(!"debug.log".equals(handlerName)){
                    DeInfoFragment.addLog(1, TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| javascript | json=" + message);
                    if (DebugPanel.isPrintMessage()) {
                        ToastUtils.show(hyPRWebView.getContext(), TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| javascript | json=" + message);
                    }
                }

            }
        }
        HybridLog.logDebug("receive json=" + message + "| thread = " + Thread.currentThread().getName());
        // The request is filled in only on the branches that dispatch it to the plugin manager.
        PluginRequest request = new PluginRequest();
        try {
            JSONObject jsonObject = (JSONObject) JSONObject.parse(message);
            String responseId = jsonObject.getString("responseId");
            String handlerName = jsonObject.getString("handlerName");
            JSONObject responseData = jsonObject.getJSONObject("responseData");
            // A non-empty responseId means the page is answering; remove takes the callback out,
            // so a second answer with the same id finds nothing and falls through to dispatch as a
            // request.
            if (!TextUtils.isEmpty(responseId)) {
                PluginCallback remove = this.pendingCallbacks.remove(responseId);
                HybridLog.logDebug("responseId:" + responseId + ".....plugin=" + remove);
                HybridLog.logDebug("移除 INativeResponse = " + remove);
                if (remove != null) {
                    // The callback gets responseData only; any data field in the message is
                    // ignored here.
                    remove.success(responseData);
                } else {
                    //没有等待中的回调时，按请求分发
                    request.callbackId = responseId;
                    // The unmatched responseId becomes the request's callbackId, so a plugin
                    // replying through sendResponse answers under that same id.
                    request.params = responseData;
                    request.apiName = handlerName;
                    request.webView = hyPRWebView;
                    request.bridge = this;
                    pluginManager.dispatch(request);
                }
            } else {
                // callbackId is passed through unchanged; sendResponse later places whatever id it
                // is given into responseId.
                String callbackId = jsonObject.getString("callbackId");
                JSONObject data = jsonObject.getJSONObject("data");
                request.callbackId = callbackId;
                request.params = data;
                request.webView = hyPRWebView;
                request.apiName = handlerName;
                request.bridge = this;

                //请求分发
                pluginManager.dispatch(request);

                HybridLog.logDebug("CALLBACK_ID");
                HybridLog.logDebug("CALLBACK_ID data:" + request.params);
            }
        } catch (JSONException e) {
            // On a parse error the message is dropped after printing the trace, and nothing is
            // sent back to the page.
            e.printStackTrace();
        }

    }

    @Override
    public final void callNativeHandler(HyPRWebView hyPRWebView, String handlerName, JSONObject data) {
        //满足调试条件时记录通信日志
        if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
            DeInfoFragment.addLog(1, TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; json=" + data);
            if (DebugPanel.isPrintMessage()) {
                ToastUtils.show(hyPRWebView.getContext(), TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; json=" + data);
            }
        }
        // A fresh id goes into the message, but postScript gets no callback or id, so nothing is
        // registered and a page reply carrying this id is handled as a new request.
        final String callbackId = generateCallbackId();
        String message = buildMessage(handlerName, callbackId, data);
        postScript(message, null, hyPRWebView, null);
    }

    @Override
    public final void sendResponse(final String callbackId, boolean ret, int code, String reason, final JSONObject data, HyPRWebView hyPRWebView) {
        //满足调试条件时记录通信日志
        if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
            DeInfoFragment.addLog(1, TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | ret=" + ret + "; code=" + code + "; msg=" + reason + "; data=" + data);
            if (DebugPanel.isPrintMessage()) {
                ToastUtils.show(hyPRWebView.getContext(), TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | ret=" + ret + "; code=" + code + "; msg=" + reason + "; data=" + data);
            }
        }
        JSONObject js;
        // ret picks the builder; on success code and reason are discarded, so sendResponse("abc",
        // true, 0, "x", d, v) sends responseId "abc" with responseData holding only ret true and
        // data d.
        if (ret) {
            js = BridgeMessages.buildSuccessResponse(callbackId, data);
        } else {
            js = BridgeMessages.buildErrorResponse(callbackId, code, reason, data);
        }

        String message = js.toString();
        // Responses skip buildMessage because they are not request objects, but they are wrapped
        // in the same guarded _android2js call.
        message = buildEvalScript(message);
        postScript(message, null, hyPRWebView, null);
    }

    @Override
    public final void dispatchToBridge(String handlerName, HyPRWebView hyPRWebView, PluginCallback callback, JSONObject data) {
        //满足调试条件时记录通信日志
        if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
            DeInfoFragment.addLog(1, TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; data=" + data);
            if (DebugPanel.isPrintMessage()) {
                ToastUtils.show(hyPRWebView.getContext(), TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; data=" + data);
            }
        }
        // Unlike callNativeHandler, the id is passed to postScript, so CallbackTask stores the
        // callback under it and a page reply with that responseId calls its success method.
        final String callbackId = generateCallbackId();
        String message = buildMessage(handlerName, callbackId, data);
        postScript(message, callbackId, hyPRWebView, callback);
    }

    @Override
    public final void callNativeHandlerWithText(HyPRWebView hyPRWebView, String handlerName, String json) {
        //满足调试条件时记录通信日志
        if (!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled()) {
            DeInfoFragment.addLog(1, TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; json=" + null);
            if (DebugPanel.isPrintMessage()) {
                ToastUtils.show(hyPRWebView.getContext(), TimeFormats.formatTimeMillis(System.currentTimeMillis()) + "| native | handleName=" + handlerName + "; json=" + null);
            }
        }
        // The json text is appended after the script's closing semicolon, so it runs as extra
        // statements rather than as data: handler "a" with json "foo()" gives the _android2js call
        // followed by foo().
        String message = buildMessage(handlerName, generateCallbackId(), null);
        if (!TextUtils.isEmpty(json)) {
            message += json;
        }
        postScript(message, null, hyPRWebView, null);
    }

    @Override
    public final void sendMessage(String handlerName, HyPRWebView hyPRWebView) {
        String message = buildMessage(handlerName, generateCallbackId(), null);
        // json is always null here, so the append below never runs and the message is only the
        // handler request.
        String json = null;
        if (!TextUtils.isEmpty(json)) {
            message += json;
        }
        // Posted as an EvaluateTask, which uses evaluateJs instead of loadUrl and registers no
        // callback.
        mainHandler.post(new EvaluateTask(this, hyPRWebView, message));
    }

    private static String generateCallbackId() {
        // The result is 42 characters long: the six-letter prefix plus a 36-character random UUID.
        return "native" + UUID.randomUUID().toString();
    }

    private static String buildMessage(String handlerName, String callbackId, JSONObject data) {
        JSONObject js = BridgeMessages.buildRequest(handlerName, callbackId, data);
        String message = js.toString();
        return buildEvalScript(message);
    }

    private void postScript(String script, String callbackId, HyPRWebView hyPRWebView, PluginCallback response) {
        CallbackTask task = new CallbackTask(this, script, response, callbackId, hyPRWebView);
        // Posting defers execution to the handler's thread, so callers return before the script
        // runs and before any callback is registered.
        mainHandler.post(task);
    }

    private static String buildEvalScript(String message) {
        final StringBuilder sb = new StringBuilder();
        // The guard skips the call when the page has not defined WebViewJavascriptBridge or its
        // _android2js, so nothing throws and the message is lost.
        sb.append("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._android2js&&WebViewJavascriptBridge._android2js");
        // The JSON is passed as a single-quoted string literal; escaping stops quotes and line
        // breaks from ending it, so {"a":"it's"} becomes ('{"a":"it\'s"}').
        sb.append(String.format("('%s')", escapeJs(message)));
        sb.append(";");
        return sb.toString();
    }

    private static String escapeJs(String script) {
        // Null or empty input is returned as is; the doubled capacity covers the worst case, where
        // every character becomes a two-character escape.
        if (!TextUtils.isEmpty(script)) {
            int len = script.length();
            final StringBuilder builder = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                char c = script.charAt(i);
                switch (c) {
                    case '\\':
                        builder.append("\\\\");
                        break;
                    case '\n':
                        builder.append("\\n");
                        break;
                    case '\r':
                        builder.append("\\r");
                        break;
                    case '\f':
                        builder.append("\\f");
                        break;
                    case '\'':
                        builder.append("\\'");
                        break;
                    default:
                        builder.append(c);
                        break;
                }
            }
            script = builder.toString();
        }
        return script;
    }

}
