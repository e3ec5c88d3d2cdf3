/*
 * Wraps one SharedPreferences instance, either the app's default file or a private file chosen by
 * name, behind typed getters and putters. Each write opens its own editor and applies it, so reads
 * see the value at once while the disk write runs in the background. Separate puts are not grouped
 * into one write.
 */
package com.lantalio.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A named SharedPreferences file; each put is applied at once.
 */
public final class SharePreference {

    private final SharedPreferences prefs;

    /**
     * Instances come only from the two static factories.
     */
    private SharePreference(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharePreference getDefault(Context context) {
        return new SharePreference(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static SharePreference get(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and every call with the same name reaches the
        // same file.
        return new SharePreference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public final String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public final int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public final long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
