/*
 * WebViewClient that routes Android WebView callbacks to a SystemWebView. Request interception
 * goes to the delegate first. Page start, finish and error events fan out to its PageListener list
 * and its page bridge. URL loads pass through its interceptor chain before scheme handling.
 * Certificate errors are decided from the release setting and the debug panel flags. The
 * delegate's listeners, pageBridge and interceptor fields are read on each callback and are each
 * checked for null.
 */
package com.lantalio.hy.hywebview;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.util.HybridLog;

final class HyWebViewClient extends WebViewClient {

    final SystemWebView delegate;

    public HyWebViewClient(SystemWebView delegate) {
        this.delegate = delegate;
    }

    @TargetApi(11)
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The delegate gets the first chance to supply a response; a null return falls back to the
        // base class, which returns null so WebView fetches the resource itself.
        WebResourceResponse webResourceResponse = delegate.interceptRequest(view, url);
        if (webResourceResponse == null) {
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }
        return webResourceResponse;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Listeners are notified before the page bridge sees the start.
        if (delegate.listeners != null) {
            for (PageListener listener : delegate.listeners) {
                listener.onPageStarted();
            }
        }
        HybridLog.logDebug(url);
        if (delegate.pageBridge != null) {
            delegate.pageBridge.onPageStart(url);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (delegate.listeners != null) {
            for (PageListener listener : delegate.listeners) {
                listener.onPageFinished(url);
            }
        }
        HybridLog.logDebug(url);
        if (delegate.pageBridge != null) {
            delegate.pageBridge.onPageFinished();
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (delegate.listeners != null) {
            for (PageListener listener : delegate.listeners) {
                listener.onReceivedError(failingUrl);
            }
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Release builds reject every certificate error whatever the debug settings.
        if (UserManager.getInstance().isRelease()) {
            handler.cancel();
            return;
        }
        // Only the debug panel may choose to ignore certificate errors
        if (DebugPanel.isDebugEnabled()) {
            // With the debug panel on, the load proceeds only when its HTTPS flag is off.
            if (DebugPanel.isHttpsEnabled()) {
                handler.cancel();
            } else {
                handler.proceed();
            }
        } else {
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        HybridLog.logDebug("shouldOverrideUrlLoading:" + url);
        // Interceptors are tried in chain order and the first to return true ends handling; true
        // tells WebView not to load the URL itself.
        if (delegate.interceptor != null) {
            for (ResourceInterceptor interceptor : delegate.interceptor.getInterceptors()) {
                if (interceptor.shouldIntercept(view, url)) {
                    // 已处理，忽略下一个拦截器
                    return true;
                }
            }
        }

        // 拦截打电话，打开邮件和短信
        Uri uri = Uri.parse(url);
        if ("tel".equalsIgnoreCase(uri.getScheme())) {
            // ACTION_DIAL opens the dialer with the number filled in but places no call; a device
            // without a dialer is only logged.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                view.getContext().startActivity(intent);// 启动拨号软件
            } catch (ActivityNotFoundException e) {
                HybridLog.logDebug("no dialer for:" + url);
            }
            return true;
        } else if ("mailto".equalsIgnoreCase(uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
            return true;
        } else if ("sms".equalsIgnoreCase(uri.getScheme())) {
            String[] parts = url.split("&body=",2);
            String receiver = parts[0].replaceFirst("(?i)sms:", "smsto:");
            receiver = receiver.replaceFirst("(^smsto://)", "smsto:");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(receiver));
            if(parts.length>1 && !TextUtils.isEmpty(parts[1])){
                sendIntent.putExtra("sms_body", parts[1]);
            }
            view.getContext().startActivity(sendIntent);
            return true;
        } else if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
            return true;
        }
        // http and https reach the base implementation, which returns false so WebView loads the
        // page normally.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
