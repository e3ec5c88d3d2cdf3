/*
 * Static entry point that builds WebView clients through one shared helper; each call yields a new
 * client bound to the given callback.
 */
package qunar.sdk.pay.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public class WebViewUtils {
    final static WebViewUtils$IHelper helper = new WebViewHelperImpl();

    public static WebViewClient createViewClient(WebViewUtils$IWebCallback callback) {
        return helper.getViewClient(callback);
    }

    public static WebChromeClient createChromeClient(WebViewUtils$IWebCallback callback) {
        return helper.getChromeClient(callback);
    }
}
