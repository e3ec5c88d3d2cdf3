package com.lantalio.hy.util;

import android.net.Uri;
import android.text.TextUtils;

import com.lantalio.hy.res.HyResourceCache;

public final class HybridUrlUtils {

    /**
     * The session a page belongs to: the offline package holding the url, else the url's host.
     */
    public static String getHybridId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String hybridId = HyResourceCache.init().getHybridId(url);
        return hybridId != null ? hybridId : Uri.parse(url).getHost();
    }
}
