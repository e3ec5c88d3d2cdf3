/*
 * Factory contract for the pair of WebView clients that route events to one IWebCallback.
 */
package qunar.sdk.pay.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

interface WebViewUtils$IHelper {
    public WebViewClient getViewClient(WebViewUtils$IWebCallback callback);

    public WebChromeClient getChromeClient(WebViewUtils$IWebCallback callback);
}
