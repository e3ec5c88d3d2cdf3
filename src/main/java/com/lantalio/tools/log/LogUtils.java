/*
 * Passes each call to the same-named Logger method: info at info level, warn at warn level, and
 * error and logException at error level.
 */
package com.lantalio.tools.log;

public final class LogUtils {

    public static void info(Object... args) {
        Logger.info(args);
    }

    public static void warn(Object... args) {
        Logger.warn(args);
    }

    public static void error(Object... args) {
        Logger.error(args);
    }

    public static void logException(Object... args) {
        Logger.logException(args);
    }
}
