/*
 * Logs one fixed warning through HybridLog and takes no details of the failure.
 */
package com.lantalio.hy.res.codec;

import com.lantalio.hy.util.HybridLog;

final class ResLog {

    static void logError() {
        HybridLog.logWarn("hybrid res: checksum could not be decrypted");
    }
}
