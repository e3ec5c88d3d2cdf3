/*
 * Static entry point that forwards cookie writes and clears to a WebCookieStore and relays a
 * cleared notification to one registered callback.
 */
package com.lantalio.hy.util;

public class CookieBridge {

    /**
     * Holds a single callback; setListener replaces any earlier one, and passing null turns
     * notifications off.
     */
    static CookieCallback listener;

    private static CookieStore store = new WebCookieStore();

    /**
     * Does not clear anything itself, and clearCookies does not call it.
     */
    public static void notifyCleared() {
        if (listener != null) {
            listener.onCleared();
        }
    }

    public static void setListener(CookieCallback callback) {
        CookieBridge.listener = callback;
    }

    public static void setCookie(String domain, String name, String value) {
        if (store != null) {
            store.setCookie(domain, name, value);
        }
    }

    public static void clearCookies() {
        if (store != null) {
            store.clearAll();
        }
    }

}
