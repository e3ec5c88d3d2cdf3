/*
 * Default IHelper that wraps the caller's IWebCallback in new chrome and view clients; each call
 * returns a fresh object, so the two clients share only the callback.
 */
package qunar.sdk.pay.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

@TargetApi(Build.VERSION_CODES.FROYO)
public class WebViewHelperImpl implements WebViewUtils$IHelper {
    @Override
    public WebChromeClient getChromeClient(WebViewUtils$IWebCallback callback) {
        return new WebChromeClientImpl(callback);
    }

    @Override
    public WebViewClient getViewClient(WebViewUtils$IWebCallback callback) {
        return new WebViewClientImpl(callback);
    }
}
