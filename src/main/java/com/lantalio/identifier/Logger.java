/*
 * Writes to logcat under the "Identifier" tag: plain messages at debug level, failures at warning
 * level.
 */
package com.lantalio.identifier;

import android.util.Log;

/**
 * Debug log of the identifier upload.
 */
final class Logger {

    private static final String TAG = "Identifier";

    /**
     * The message goes through String.format, so any '%' in it must be escaped as "%%".
     */
    static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    static void log(Throwable t, String message) {
        Log.w(TAG, message, t);
    }
}
