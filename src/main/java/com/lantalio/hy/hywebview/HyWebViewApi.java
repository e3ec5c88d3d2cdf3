/*
 * Contract for a web view implementation: navigation and history, JavaScript evaluation, rendering
 * and settings changes, the request interceptor chain, plugin binding and teardown. Callers work
 * through it instead of a concrete WebView, and getWebView and createView expose the underlying
 * Android view.
 */
package com.lantalio.hy.hywebview;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.webkit.ValueCallback;

import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.intercept.InterceptorChain;
import com.lantalio.hy.bridge2.PageListener;

public interface HyWebViewApi {

    public abstract void addPageListener(PageListener l);

    public abstract void loadUrl(String url);

    public abstract boolean canGoBack();

    public abstract void goBack();

    public abstract String getUrl();

    public abstract void clearHistory();

    /**
     * Runs the script and reports its string result through onComplete.
     */
    public abstract void evaluateJs(String js, ValueCallback<String> onComplete);

    public abstract void reload();

    public abstract View getWebView();

    public abstract void setWebViewBackgroundColor(int color);

    public abstract void setWebContentsDebuggingEnabled(boolean enabled);

    public abstract void setJavaScriptEnabled(boolean enabled);

    public abstract void appendUserAgent(String suffix);

    public abstract void setLayerType(int layerType, Paint paint);

    /**
     * getInterceptorChain returns an InterceptorChain, the same type that setInterceptorChain takes.
     */
    public abstract InterceptorChain getInterceptorChain();
    public abstract void setInterceptorChain(InterceptorChain interceptorChain);
    public abstract void destroy();
    public abstract void bindPlugin(BridgeHandler handler, String pluginName, HyPRWebView hyPRWebView);
    public abstract void setCacheMode(int cacheMode);
    public abstract void setUserAgent(String userAgent);
    /**
     * Builds the Android view for the given Activity.
     */
    public abstract View createView(Activity activity);

}
