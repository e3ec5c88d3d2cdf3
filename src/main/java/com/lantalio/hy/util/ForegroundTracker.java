/*
 * Tracks whether the app is in foreground from activity lifecycle callbacks registered on the
 * Application. A resume marks it foreground at once, while a pause only posts a BackgroundCheck
 * 500 ms later, which switches to background if no activity resumed meanwhile. This keeps a change
 * from one activity to the next, where the old one pauses before the new one resumes, from
 * counting as leaving the app. The inForeground, paused and listeners fields are package-visible
 * so BackgroundCheck can read and update them.
 */
package com.lantalio.hy.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(14)
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once by register; later calls, even with another Application, are ignored.
     */
    private static ForegroundTracker instance;

    /**
     * The last posted check, kept so a resume or a later pause can cancel it before it runs.
     */
    private Runnable backgroundCheck;

    boolean inForeground = false;

    boolean paused = true;

    /**
     * Bound to the Looper of the thread that creates the tracker, so register must run on a thread
     * with a Looper, normally the main thread.
     */
    private Handler handler = new Handler();

    List<Object> listeners = new CopyOnWriteArrayList<Object>();

    private ForegroundTracker() {
    }

    public static void register(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Recorded before inForeground is set so the log can tell a return from background apart
        // from a resume within the app.
        boolean wasBackground = !inForeground;
        inForeground = true;
        if (backgroundCheck != null) {
            // Cancelling the pending check ensures a pause just before this resume cannot mark the
            // app backgrounded.
            handler.removeCallbacks(backgroundCheck);
        }
        if (wasBackground) {
            HybridLog.logDebug("went foreground");
            for (Object l : listeners) {
            }
        } else {
            HybridLog.logDebug("still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Only the latest pause gets a check; an earlier pending one is dropped so it cannot fire
        // ahead of the new delay.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
        // the move to background is only confirmed if no activity resumes within the delay
        handler.postDelayed(backgroundCheck = new BackgroundCheck(this), 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
