/*
 * Injects the JavaScript bridge into each page that passes the domain check and tracks whether the
 * injection took effect. SystemWebView's clients feed it page start, progress, prompt and page
 * finish events. Status moves from NONE through LOADING and INJECTING, possibly PAGE_FINISHED, to
 * READY. Once progress passes a threshold, the script is injected and the page replies with a
 * ready flag joined to the page index. The reply arrives either as an evaluateJavascript result or
 * as a prompt routed to handleJsMessage. A false or mismatched reply triggers another injection,
 * so a reply from an earlier page cannot mark a newer one ready.
 */
package com.lantalio.hy.hywebview;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.domain.DomainWhitelist;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.util.HybridLog;

final class PageBridge
{
    final SystemWebView owner;
    /**
     * Incremented on each whitelisted page start and embedded in every readiness reply, so each
     * reply can be matched to the page that produced it.
     */
    private int pageIndex;
    private final int STATUS_NONE = 0;
    /**
     * The numeric order matters: changeStatus stops once status exceeds PAGE_FINISHED, and replies
     * are checked only from INJECTING upwards.
     */
    private int status = STATUS_NONE;
    private final int STATUS_LOADING = 1;
    private final int STATUS_INJECTING = 3;
    private final int STATUS_PAGE_FINISHED = 4;
    private final int STATUS_READY = 5;
    private final String READY_FLAG = "__WebViewJavascriptBridgeReady__";
    private final String READY_PROMPT_MSG = "__jsbridgeready__";
    /**
     * Injection starts once progress exceeds this value: above 9 on KitKat or later, above 39 on
     * older devices.
     */
    private int progressThreshold = (SystemWebView.isKitKatOrLater ? 9 : 39);
    private final String injectedScript;
    private final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private BridgeHandler bridgeHandler;
    private String jsScript;
    private HyPRWebView webView = null;

    public PageBridge(SystemWebView owner,String jsBridgeString, BridgeHandler handler, HyPRWebView view) throws Exception
    {
        this.owner=owner;
        if (TextUtils.isEmpty(jsBridgeString))
        {
            throw new Exception("jsBridge string is empty");
        }
        jsScript = jsBridgeString;
        bridgeHandler = handler;
        this.webView = view;
        // Wraps the bridge script so it runs only when the page is not about:blank, then stores
        // the result of that test in the global __WebViewJavascriptBridgeReady__. The leading
        // semicolon keeps the script separate from whatever precedes it.
        injectedScript = ";(function(){var fuck=(location.href!=='about:blank');if(fuck){"
                + jsBridgeString + "}__WebViewJavascriptBridgeReady__=fuck})();";
    }



    private void injectScript()
    {

        // Status is set first so the reply, whichever path it takes, passes the INJECTING check in
        // checkJsReturnValue.
        status = STATUS_INJECTING;
        if (isKitKatOrLater)
        {
            try
            {
                // The expression evaluates to the ready flag and the page index joined by '|', for
                // example true|3. WebView delivers the result as a JSON string, which is why the
                // checker strips quotes.
                owner.webView.evaluateJavascript(";(function(){" + injectedScript + " return __WebViewJavascriptBridgeReady__+'|" + pageIndex + "'"
                        +"})()",
                        new BridgeReadyCallback(this));
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Before KitKat, or if evaluateJavascript throws, the same flag and index come back
        // through prompt() with READY_PROMPT_MSG as the default value, which BridgeChromeClient
        // passes to handleJsMessage.
        owner.webView.loadUrl("javascript:"
                + injectedScript
                + ";void(prompt("
                + READY_FLAG
                + "+'|" + pageIndex + "','"
                + READY_PROMPT_MSG + "'))");
    }

    /**
     * Synchronized because both progress events and the asynchronous evaluateJavascript reply call
     * it. A progress of zero or more is a progress event and starts injection only while LOADING;
     * -1 marks a JS reply. After READY nothing changes until onPageStart resets status.
     */
    synchronized void changeStatus(int progress, String value)
    {
        if (status > STATUS_PAGE_FINISHED)
        {
            return;
        }

        if (progress >= 0)
        {
            HybridLog.logDebug("changeStatus:" + progress + " status:" + status);
            if (status == STATUS_LOADING)
            { // 开始注入js
                injectScript();
            }
            return;
        }
        // 检测js的返回值
        checkJsReturnValue(value);
    }

    private void checkJsReturnValue(String value)
    {
        HybridLog.logDebug("checkJsReturnValue:" + value+ " status:" + status
                + " pageIndex:" + pageIndex);
        if (status >= STATUS_INJECTING)
        {
            if (value == null)
            {
                value = "false|0";
            }
            value = value.replaceAll("\"", "");
            // A null or malformed reply is treated as false|0. The pattern accepts any text
            // without '|', then one '|' and an integer of at most nine digits, so parseInt cannot
            // overflow. For example, true|12 passes, while true| and true|1234567890 become
            // false|0.
            if (!value.matches("[^|]*\\|-?\\d{1,9}"))
            {
                value = "false|0";
            }
            String[] res = value.split("\\|");
            HybridLog.logDebug("return value res0:" + res[0] + " res1:" + res[1]);
            // The page is ready only when the flag is true and the index matches the current page;
            // true|2 while pageIndex is 3 does not count.
            if ("true".equals(res[0]) && Integer.parseInt(res[1]) == pageIndex)
            {
                status = STATUS_READY;
            }
            else if (status == STATUS_PAGE_FINISHED)
            {
                // 在页面onFinish事件之前注入js后并未执行，这里重新执行下js脚本
                loadJsScript();
            }

            // A status other than READY at this point means the reply failed while INJECTING, so
            // injection is tried again.
            if (status != STATUS_READY)
            {
                // 需要再次注入
                injectScript();
            }
            HybridLog.logDebug("checkJsReturnValue end:" + status);
        }

    }

    private void loadJsScript()
    {
        owner.webView.loadUrl("javascript:" + jsScript);
        // Runs the raw bridge script without the about:blank guard or a readiness reply, and marks
        // the page ready without confirmation.
        status = STATUS_READY;
    }

    public final void onPageStart(String url)
    {
        HybridLog.logDebug("pagestart:" + url);
        // 开启域名检查时，只对白名单内的页面注入js
        String host = Uri.parse(url).getHost();
        // The domain check is skipped only in a non-release build with the debug panel enabled and
        // DebugPanel.isDomenOff false.
        boolean checkHost = UserManager.getInstance().isRelease() || !DebugPanel.isDebugEnabled()
                || DebugPanel.isDomenOff();
        if (checkHost && (TextUtils.isEmpty(host) || !DomainWhitelist.isWhitelistedDomain(host)))
        {
            // NONE blocks injection and also makes handleJsMessage drop bridge messages from this
            // page; pageIndex is left unchanged.
            status = STATUS_NONE;
            return;
        }
        // Each accepted page gets a new index, so replies from earlier pages fail the index match.
        status = STATUS_LOADING;
        pageIndex++;
        HybridLog.logDebug("pagestart after pageIndex:" + pageIndex);
    }

    public final void onProgressChanged(int newProgress)
    {
        HybridLog.logDebug("progress function:" + newProgress + "  status:"+ status);
        // Progress is ignored before any page start and after a failed domain check, since status
        // is 0 in both cases.
        if (status > 0 && newProgress > progressThreshold)
        {
            changeStatus(newProgress, null);
        }
    }

    public final boolean handleJsMessage(String defaultValue,String message)
    {
        boolean res = false;
        HybridLog.logDebug("defaultValue:" + defaultValue + " isBridgeMsg:"+ message);
        // Returns true for both bridge messages and ready replies, so the prompt is confirmed
        // without a dialog even when the message is dropped.
        if ("__bridge__".equals(defaultValue))
        {
            // 仅处理已通过域名检查的页面发来的消息
            if (status != STATUS_NONE)
            {
                bridgeHandler.receiveMessage(this.webView, message);
            }
            res = true;
        }
        else if (READY_PROMPT_MSG.equals(defaultValue))
        {
            checkJsReturnValue(message);
            res = true;
        }
        return res;
    }

    public final void onPageFinished()
    {
        HybridLog.logDebug("pagefinish start:" + status);
        // If injection has not started by page finish, the script runs directly and the page is
        // marked ready. If an injection is in flight, PAGE_FINISHED makes a failing reply fall
        // back to loadJsScript instead of retrying.
        if (status == STATUS_LOADING)
        {
            loadJsScript();
        }
        else if (status == STATUS_INJECTING)
        {
            status = STATUS_PAGE_FINISHED;
        }
        HybridLog.logDebug("pagefinish end:" + status);
    }
}
