/*
 * Thin logging front for the hybrid code that forwards debug and warning messages to Logger,
 * looking up the release flag from the HybridManager singleton on every call.
 */
package com.lantalio.hy.util;

import com.lantalio.hy.HybridManager;
import com.lantalio.tools.log.Logger;

/**
 * Every method writes only when isRelease returns false.
 */
public final class HybridLog {

    public static void logDebug(String msg) {
        if (!HybridManager.getInstance().isRelease()) {
            Logger.debug(msg);
        }
    }

    public static void logWarn(String msg) {
        if (!HybridManager.getInstance().isRelease()) {
            Logger.warn(msg);
        }
    }

    /**
     * Logs only the exception message appended after "; ", not the stack trace; a null message
     * shows as "null".
     */
    public static void logException(String msg, Throwable e) {
        if (!HybridManager.getInstance().isRelease()) {
            Logger.warn(msg + "; " + e.getMessage());
        }
    }

}
