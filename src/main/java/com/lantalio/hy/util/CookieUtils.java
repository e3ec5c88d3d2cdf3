package com.lantalio.hy.util;

/**
 * Web view cookies for app code outside the hybrid layer; goes through CookieBridge.
 */
public final class CookieUtils {

    public static void setCookie(String domain, String name, String value) {
        CookieBridge.setCookie(domain, name, value);
    }

    public static void clearCookies() {
        CookieBridge.clearCookies();
    }
}
