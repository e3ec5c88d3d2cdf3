/*
 * Receives WebView events from both client wrappers: progress and titles from the chrome client,
 * and loading, errors and URL decisions from the view client; returning true from
 * shouldOverrideUrlLoading means the implementer handles that URL.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewUtils$IWebCallback {
    public boolean shouldOverrideUrlLoading(WebView view, String url);

    public void onPageStarted(WebView view, String url, Bitmap favicon);

    public void onPageFinished(WebView view, String url);

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    public void onProgressChanged(WebView view, int newProgress);

    public void onReceivedTitle(WebView view, String title);
}
