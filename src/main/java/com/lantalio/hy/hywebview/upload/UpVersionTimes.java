/*
 * Keeps int and long values in a dedicated preferences store behind one eagerly created instance;
 * UpVersionCallback uses addToInt to accumulate the "times" key.
 */
package com.lantalio.hy.hywebview.upload;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.util.SharedPrefs;

public final class UpVersionTimes {

    private static UpVersionTimes instance = new UpVersionTimes();

    private SharedPrefs cache;

    private UpVersionTimes() {
        cache = new SharedPrefs(QApplication.getContext(), "upload_version_times");
    }

    public static UpVersionTimes getInstance() {
        return instance;
    }

    public final boolean putLong(String key, long value) {
        return cache.putLong(key, value);
    }

    public final long getLong(String key) {
        return cache.getLong(key);
    }

    public final boolean putInt(String key, int value) {
        return cache.putInt(key, value);
    }

    public final int getInt(String key) {
        int ret = cache.getInt(key);
        // Negative stored values read as 0, so a stored -5 plus a delta of 3 is saved as 3.
        return ret < 0 ? 0 : ret;
    }

    /**
     * Synchronized so that two concurrent adds through this instance cannot both read the same old
     * value.
     */
    public final synchronized boolean addToInt(String key, int delta) {
        int ret = getInt(key);
        return putInt(key, ret + delta);
    }
}
