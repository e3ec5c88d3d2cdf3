/*
 * Web page view that layers a loading indicator and an error panel over a WebView and forwards
 * page events to a WebPageEventsHandler. A page start hides the error panel and shows the spinner,
 * and a finish hides the spinner. An error shows the error panel with this view as its delegate,
 * so the panel's refresh button calls reload. Every page callback calls the handler, so
 * setWebPageEventsHandler must run before any page loads.
 */
package com.lantalio.common.hybird;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lantalio.common.PageDataStateDelegate;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class WebBrowser extends RelativeLayout implements PageDataStateDelegate {

    @ViewInject(id = R.id.webview)
    private WebView webview;

    @ViewInject(id = R.id.ctlIndicator)
    Indicator ctlIndicator;

    @ViewInject(id = R.id.ctlErrorIndicator)
    ErrorInfoIndicator ctlErrorIndicator;

    WebPageEventsHandler webPageEventsHandler;

    /**
     * False from a page start until that page finishes.
     */
    boolean hasPageLoadCompleted;

    public int state;

    long lastPageLoadTime;

    boolean isPageError;

    /**
     * Set together with isPageError on an error, but cleared only by onPageFinished, so it
     * survives the next page start while isPageError is reset.
     */
    boolean isPreviousPageError;

    public WebBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public WebBrowser(Context context) {
        super(context);
        initView();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ctl_webbrowser, this);
        ViewInjector.inject(this);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 8192 * 1024 bytes is 8 MB of application cache.
        webSettings.setAppCacheMaxSize(8192 * 1024);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);// 支持localstorage
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setAppCacheEnabled(true);
        super.setBackgroundColor(getResources().getColor(R.color.bg_generic_pagebase));
        setHorizontalScrollBarEnabled(false);// 是否显示水平滚动条
        // Returning true consumes the long press on this layout, so no default long-click action
        // follows.
        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        super.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                hasPageLoadCompleted = true;
                isPreviousPageError = false;
                ctlIndicator.hide();
                webPageEventsHandler.onPageLoadFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears the error state and hides the error panel at the start of each page load.
                isPageError = false;
                ctlErrorIndicator.setVisibility(View.GONE);
                webPageEventsHandler.onPageLoadStart(view, url, favicon);
                hasPageLoadCompleted = false;
                ctlIndicator.show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                ctlIndicator.hide();
                ctlErrorIndicator.setVisibility(View.VISIBLE);
                ctlErrorIndicator.showError(
                        getResources().getString(R.string.tip_network_error),
                        WebBrowser.this);
                isPageError = true;
                isPreviousPageError = true;
                webPageEventsHandler.onPageLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The handler's result is returned as is; true stops the WebView from loading the
                // URL itself.
                return webPageEventsHandler.shouldOverrideUrlLoading(url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values run from 0 to 100, as WebChromeClient reports them.
                webPageEventsHandler.onPageLoadProgressChanged(view, newProgress);
            }
        });
    }

    public final void showIndicatorTip() {
        ctlIndicator.showTip();
    }

    public void setWebPageEventsHandler(WebPageEventsHandler webPageEventsHandler) {
        this.webPageEventsHandler = webPageEventsHandler;
    }

    protected static boolean isResourceUrl(String url) {
        return url.endsWith(".js")
            || url.endsWith(".css")
            || url.endsWith(".jpg")
            || url.endsWith(".png")
            || url.endsWith(".jpeg")
            || url.endsWith(".gif")
            || url.startsWith("http://localhost:")
            || url.startsWith("http://127.0.0.1:");
    }

    protected static boolean isImageUrl(String url) {
        // Unlike in isResourceUrl, .gif is not counted here.
        return url.endsWith(".jpg") || url.endsWith(".jpeg")
            || url.endsWith(".png");
    }

    public final void loadUrl(String url) {
        // The spinner is shown at once rather than waiting for onPageStarted.
        ctlIndicator.show();
        webview.loadUrl(url);
    }

    public final boolean goBack() {
        // false tells the caller that there was no history and nothing was navigated.
        if (!webview.canGoBack()) {
            return false;
        }
        webview.goBack();
        return true;
    }

    /**
     * Reloads the page by loading its current URL again.
     */
    @Override
    public final void reload() {
        webview.loadUrl(webview.getUrl());
    }

}
