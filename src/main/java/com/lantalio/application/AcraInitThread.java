/*
 * Initializes ACRA on its own thread for the given application and registers AcraCrashAdder only
 * when ACRA.init reports success; any exception is logged and swallowed.
 */
package com.lantalio.application;

import org.acra.ACRA;

import com.lantalio.tools.log.Logger;

final class AcraInitThread extends Thread {
    final FlightApplication owner;

    AcraInitThread(FlightApplication application) {
        super();
        this.owner = application;
    }

    @Override
    public final void run() {
        try {
            ACRA.isBetaEnv = false;
            // isBetaEnv is set first so that init sees it.
            if (ACRA.init(owner)) {
                ACRA.getErrorReporter().addBeforeWriteCrashAdder(new AcraCrashAdder());
            }
        } catch (Exception se) {
            Logger.logError("init acra fail: " + se.toString());
        }
    }
}
