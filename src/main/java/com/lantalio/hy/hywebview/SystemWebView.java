/*
 * Backs HyWebViewApi with the platform WebView. createView builds and configures the WebView and
 * attaches the chrome client, page client and download handler, each of which holds this object as
 * its owner. Those helpers read its package-visible state directly: the page listeners, the
 * PageBridge and the interceptor chain. Most methods use webView without a null check, so
 * createView must run first. The bridge state exists only after bindPlugin. interceptRequest
 * serves a resource from the first interceptor that answers.
 */
package com.lantalio.hy.hywebview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.bridge.BridgeHandler;
import com.lantalio.hy.intercept.InterceptorChain;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.util.HyResourceResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SystemWebView implements HyWebViewApi {

    Context context;
    /**
     * Null until createView runs; destroy allows for null, while most other methods assume it is
     * set.
     */
    WebView webView = null;
    private BridgeHandler jsBridge = null;
    private boolean jsInterfaceEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /**
     * Read directly by BridgeChromeClient, which sends each listener the page title; listeners
     * stay in insertion order and duplicates are kept.
     */
    List<PageListener> listeners = new ArrayList<PageListener>();
    /**
     * Null until bindPlugin succeeds; callers check for null before forwarding events to it.
     */
    PageBridge pageBridge;
    InterceptorChain interceptor = null;
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes, passed to the app cache size setting.
     */
    private static int cacheSize = 8 * 1024 * 1024;// 8M
    private WebSettings settings = null;
    /**
     * Last known page URL, passed to every interceptor along with the requested URL.
     */
    String lastUrl;
    private BridgeChromeClient chromeClient = null;

    public static boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * Greater than JELLY_BEAN_MR2 is the same as KitKat or later; PageBridge uses this flag to
     * choose its progress threshold.
     */
    public static boolean isKitKatOrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2;

    // 依次询问拦截器，由第一个返回结果的拦截器提供响应
    WebResourceResponse interceptRequest(WebView view, String url) {
        // Stays null, so WebView loads the URL itself, when there is no chain or no interceptor
        // answers.
        WebResourceResponse response = null;
        if (interceptor != null) {
            HyResourceResponse resource = null;
            // Interceptors are asked in chain order, and the first non-null answer ends the loop.
            for (ResourceInterceptor item : interceptor.getInterceptors()) {
                resource = item.interceptResource(view, url, lastUrl);
                if (resource != null) {
                    break;
                }
            }
            if (resource != null) {
                response = new WebResourceResponse(resource.getMimeType(), resource.getEncoding(), resource.getData());
                // Response headers can only be set from Lollipop on, so older devices get the data
                // without the interceptor's headers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Map<String, String> headers = resource.getHeaders();
                    if (headers != null) {
                        response.setResponseHeaders(headers);
                    }
                }
            }
        }
        return response;
    }

    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final View createView(Activity activity) {
        this.context = activity;
        webView = new WebView(activity);
        // Listed models render the page with a software layer instead of hardware layers.
        if (UnsupportedDevices.isUnsupportedModel()) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 禁用密码保存
        settings.setSavePassword(false);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        // 设置不显示缩放按钮
        settings.setDisplayZoomControls(false);
        // 设置缓存大小
        settings.setAppCacheMaxSize(cacheSize);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Applied only before KitKat; the path is the app's databases directory, built from
            // its package name.
            settings.setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        }
        // App cache files go to the Activity's cache directory when one is available.
        if (this.context.getCacheDir() != null) {
            String appCachePath = this.context.getCacheDir().getAbsolutePath();
            settings.setAppCachePath(appCachePath);
        }
        // Built-in zoom controls are on only for SDK levels Honeycomb through
        // ICE_CREAM_SANDWICH_MR1; the on-screen controls are hidden in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            settings.setBuiltInZoomControls(true);
        } else {
            settings.setBuiltInZoomControls(false);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        // The chrome client is kept in a field so that destroy can release its pending dialogs.
        chromeClient = new BridgeChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new HyWebViewClient(this));

        webView.setDownloadListener(new DownloadHandler(this));
        return webView;
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void setWebContentsDebuggingEnabled(boolean flag) {
        // The static WebView call exists only from KitKat on; on older devices the flag is
        // ignored.
        boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKatOrLater) {
            WebView.setWebContentsDebuggingEnabled(flag);
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setLayerType(int layerType, Paint paint) {
        // Layer types need Honeycomb; on older devices the request is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(layerType, paint);
        }

    }

    @Override
    public final void loadUrl(String url) {
        webView.loadUrl(url);
        // lastUrl keeps its old value when getUrl is empty. If that leaves it empty and the
        // requested URL contains http, the requested URL is used, as happens on the first load
        // into a fresh view.
        lastUrl = TextUtils.isEmpty(webView.getUrl()) ? lastUrl : webView.getUrl();
        if (TextUtils.isEmpty(lastUrl) && url.contains("http")) {
            lastUrl = url;
        }
    }

    @Override
    public final boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public final void goBack() {
        webView.goBack();
    }

    @Override
    public final void setJavaScriptEnabled(boolean b) {
        webView.getSettings().setJavaScriptEnabled(b);
    }

    @Override
    public final void setCacheMode(int cacheMode) {
        webView.getSettings().setCacheMode(cacheMode);
    }

    @Override
    public final View getWebView() {
        return webView;
    }

    @Override
    public final void clearHistory() {
        webView.clearHistory();

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public final void evaluateJs(String js, ValueCallback<String> valueCallback) {
        // evaluateJavascript needs KitKat; on older devices the script is not run and
        // valueCallback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, valueCallback);
        }
    }

    @Override
    public final void reload() {
        webView.reload();
    }

    @Override
    public final void bindPlugin(BridgeHandler handler, String jsBridgeString, HyPRWebView view) {
        // The field keeps the handler, while the local variable declared below shadows it inside
        // the block.
        jsBridge = handler;
        // 为webView挂上js桥
        if (jsInterfaceEnabled && jsBridge != null) {

            // Exposed to page scripts as WebViewJavascriptBridgeNative, and only on Jelly Bean MR1
            // or later.
            JsBridgeInterface jsBridge = new JsBridgeInterface(this, handler, view);

            webView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridgeNative");
        }
        try {
            // After the block the name refers to the field again, so a PageBridge is built
            // whenever a handler was given. An empty bridge script makes its constructor throw,
            // and pageBridge then keeps its previous value.
            if (jsBridge != null) {
                pageBridge = new PageBridge(this, jsBridgeString, handler, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setInterceptorChain(InterceptorChain chain) {
        this.interceptor = chain;
    }

    @Override
    public final InterceptorChain getInterceptorChain() {
        return interceptor;
    }

    @Override
    public final void addPageListener(PageListener listener) {
        // No null or duplicate check is made; each added listener receives every later title.
        listeners.add(listener);
    }

    @Override
    public final void setUserAgent(String ua) {
        webView.getSettings().setUserAgentString(ua);
    }

    @Override
    public final void appendUserAgent(String suffix) {
        // The suffix is appended exactly as given with no separator, so a suffix such as " X" must
        // carry its own leading space.
        String browser = webView.getSettings().getUserAgentString() + suffix;
        webView.getSettings().setUserAgentString(browser);
    }

    @Override
    public final String getUrl() {
        return webView.getUrl();
    }

    @Override
    public final void setWebViewBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    @Override
    public final void destroy() {
        if (webView != null) {
            // The blank page is loaded and pending JS dialogs are confirmed before the WebView
            // itself is destroyed.
            webView.loadUrl("about:blank");
            if (chromeClient != null) {
                chromeClient.confirmPending();
            }
            webView.destroy();
        }
    }

}
