// Stand-in for the crash-report library ACRA (the fork with init(Application) returning boolean,
// isBetaEnv and crash adders): catches uncaught exceptions and hands a report to the senders.
package org.acra;

import android.app.Application;

import org.acra.annotation.ReportsCrashes;

public final class ACRA {
    /** Written into every report, so reports from beta builds can be told apart. */
    public static boolean isBetaEnv;

    private static ErrorReporter errorReporter;

    private ACRA() {
    }

    /**
     * Installs the crash handler for the application, in front of the handler that was there.
     * Returns false when the application class carries no @ReportsCrashes or is already set up.
     */
    public static synchronized boolean init(Application app) {
        if (app.getClass().getAnnotation(ReportsCrashes.class) == null) {
            return false;
        }
        if (errorReporter != null && errorReporter.context == app) {
            return false;
        }
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof ErrorReporter) {
            previous = ((ErrorReporter) previous).previousHandler;
        }
        errorReporter = new ErrorReporter(app, previous);
        Thread.setDefaultUncaughtExceptionHandler(errorReporter);
        return true;
    }

    public static synchronized ErrorReporter getErrorReporter() {
        if (errorReporter == null) {
            throw new IllegalStateException("ACRA.init has not been called");
        }
        return errorReporter;
    }
}
