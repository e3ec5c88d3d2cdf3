package com.lantalio.tools;

import android.os.Build;

public final class CompatUtil {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasHoneycomb() {
        return getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * View.setTag(int, Object) keeps its values without leaking views from API 14 on.
     */
    public static boolean supportsKeyedTags() {
        return getSDKVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
