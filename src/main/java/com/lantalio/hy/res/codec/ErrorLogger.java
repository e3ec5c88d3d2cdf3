package com.lantalio.hy.res.codec;

import com.lantalio.hy.util.HybridLog;

/**
 * Marks the steps of package handling in the hybrid log.
 */
final class ErrorLogger {

    static void logDebug() {
        HybridLog.logDebug("hybrid res: manifest read");
    }

    static void logInfo() {
        HybridLog.logDebug("hybrid res: download task changed");
    }

    static void logError() {
        HybridLog.logWarn("hybrid res: error");
    }
}
