/*
 * Writes and clears cookies in the WebView cookie jar through Android's CookieManager.
 */
package com.lantalio.hy.util;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lantalio.hy.HybridManager;

public final class WebCookieStore implements CookieStore {

    @SuppressWarnings("deprecation")
    @Override
    public void setCookie(String domain, String name, String value) {
        String cookie = name + "=" + value + "; domain=" + domain;
        CookieSyncManager.createInstance(HybridManager.getInstance().getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void clearAll() {
        // Removes every cookie held by the WebView CookieManager, not just those written through
        // setCookie.
        CookieManager.getInstance().removeAllCookie();
    }

}
