/*
 * Wraps one private SharedPreferences file for ints, longs and a boolean.
 */
package com.lantalio.hy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named private preferences file; each put is committed at once.
 */
public final class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean putBoolean(String key, boolean value) {
        // commit writes synchronously and returns whether the write reached storage. The other
        // puts do the same.
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, so a stored 0 and an absent key look the same. getLong behaves
        // the same way.
        return prefs.getInt(key, 0);
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }
}
