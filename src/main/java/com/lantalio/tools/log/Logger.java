/*
 * Every public method funnels into print with a fixed priority and the single tag, so the many
 * names differ only in level: debug, info, warn or error.
 */
package com.lantalio.tools.log;

import android.util.Log;

/**
 * App log. Each method takes any mix of messages and throwables: the messages are joined with
 * spaces and the first throwable's stack trace follows them.
 */
public final class Logger {

    private static final String TAG = "lantalio";

    public static void d(Object... args) {
        print(Log.DEBUG, args);
    }

    public static void debug(Object... args) {
        print(Log.DEBUG, args);
    }

    public static void log(Object... args) {
        print(Log.DEBUG, args);
    }

    public static void h(Object... args) {
        print(Log.DEBUG, args);
    }

    public static void i(Object... args) {
        print(Log.INFO, args);
    }

    public static void info(Object... args) {
        print(Log.INFO, args);
    }

    public static void warn(Object... args) {
        print(Log.WARN, args);
    }

    public static void e(Object... args) {
        print(Log.ERROR, args);
    }

    public static void error(Object... args) {
        print(Log.ERROR, args);
    }

    public static void exception(Object... args) {
        print(Log.ERROR, args);
    }

    public static void logError(Object... args) {
        print(Log.ERROR, args);
    }

    public static void logException(Object... args) {
        print(Log.ERROR, args);
    }

    public static void printStackTrace(Object... args) {
        print(Log.ERROR, args);
    }

    private static void print(int priority, Object... args) {
        StringBuilder message = new StringBuilder();
        Throwable throwable = null;
        for (Object arg : args) {
            // Only the first throwable is kept for its stack trace. Any later throwables are
            // appended as text, by their toString, like other messages.
            if (arg instanceof Throwable && throwable == null) {
                throwable = (Throwable) arg;
            } else {
                if (message.length() > 0) {
                    message.append(' ');
                }
                // StringBuilder.append(Object) writes a null argument as "null". A call with no
                // arguments logs an empty line.
                message.append(arg);
            }
        }
        if (throwable != null) {
            // With the args ("load", "failed", e), the message becomes "load failed", then a
            // newline, then e's stack trace.
            message.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, TAG, message.toString());
    }
}
