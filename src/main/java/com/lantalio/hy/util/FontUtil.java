/*
 * Keeps typefaces in a static map keyed by asset path, guarded by the class lock. getTypeface
 * answers from the map and calls loadTypeface only on a miss.
 */
package com.lantalio.hy.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the assets, loaded once per path; null when the asset can't be read.
 */
public final class FontUtil {

    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        // containsKey is used instead of a null check on get, so a failed load cached as null is
        // not read again.
        if (cache.containsKey(assetPath)) {
            return cache.get(assetPath);
        }
        Typeface typeface = loadTypeface(context, assetPath);
        cache.put(assetPath, typeface);
        return typeface;
    }

    /**
     * Does not touch the cache, so a direct call reads the asset again each time. A failure is
     * logged through HybridLog.
     */
    public static Typeface loadTypeface(Context context, String assetPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (Exception e) {
            HybridLog.logException("font " + assetPath, e);
            return null;
        }
    }
}
