/*
 * Forwards each call to Logger: log writes at debug level, and logError and logException write at
 * error level.
 */
package com.lantalio.tools.log;

public final class AppLogger {

    public static void log(Object... args) {
        Logger.log(args);
    }

    public static void logError(Object... args) {
        Logger.logError(args);
    }

    public static void logException(Object... args) {
        Logger.logException(args);
    }
}
