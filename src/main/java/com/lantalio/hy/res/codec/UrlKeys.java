package com.lantalio.hy.res.codec;

public final class UrlKeys {

    /**
     * The url without its query and fragment, e.g. "http://h/a.js?v=2#x" gives "http://h/a.js".
     */
    public static String keyOf(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
