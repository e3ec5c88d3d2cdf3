/*
 * A two-level string store: a HashMap in front of a private SharedPreferences file. Both methods
 * share the instance lock, so the two levels change together.
 */
package com.lantalio.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Memory first, then the private preferences file; a value found in the file is kept in memory.
 */
final class ChainedCache {

    private final Map<String, String> memory = new HashMap<String, String>();
    private final SharedPreferences prefs;

    ChainedCache(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    synchronized String get(String key) {
        String value = memory.get(key);
        if (value == null) {
            value = prefs.getString(key, null);
            // Misses are not remembered, so an absent key goes to the file on every get.
            if (value != null) {
                memory.put(key, value);
            }
        }
        return value;
    }

    synchronized void put(String key, String value) {
        memory.put(key, value);
        // apply writes the file in the background, and the memory map serves the new value at
        // once.
        prefs.edit().putString(key, value).apply();
    }
}
