/*
 * Delayed task that ForegroundTracker posts after an activity pauses; when it runs it marks the
 * app as backgrounded only if it was in foreground and no activity has resumed since.
 */
package com.lantalio.hy.util;

final class BackgroundCheck implements Runnable {

    final ForegroundTracker tracker;

    BackgroundCheck(ForegroundTracker foregroundTracker) {
        tracker = foregroundTracker;
    }

    public final void run() {
        // paused is cleared by onActivityResumed, so a resume before this runs keeps the app in
        // foreground.
        if (tracker.inForeground && tracker.paused) {
            tracker.inForeground = false;
            HybridLog.logDebug("went background");
            for (Object l : tracker.listeners) {
            }
        } else {
            HybridLog.logDebug("still foreground");
        }
    }

}
