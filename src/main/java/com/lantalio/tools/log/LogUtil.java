/*
 * Forwards error calls to Logger, which writes them at error priority.
 */
package com.lantalio.tools.log;

public final class LogUtil {

    public static void error(Object... args) {
        Logger.error(args);
    }
}
