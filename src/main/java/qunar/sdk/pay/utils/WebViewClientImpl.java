/*
 * Forwards page loading events from a WebView to an IWebCallback unchanged, except that SSL errors
 * are refused before the callback hears of them.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
    private final WebViewUtils$IWebCallback callback;

    public WebViewClientImpl(WebViewUtils$IWebCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback's answer decides loading: true keeps the WebView from loading the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return callback.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callback.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callback.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL证书校验失败时取消加载
        handler.cancel();
        // The handler is already cancelled when the callback runs, so the callback is informed
        // only after the load has been refused.
        callback.onReceivedSslError(view, handler, error);
    }
}
