package com.lantalio.core.basectx.application;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows which activity is in the foreground: the base activities report resume and pause.
 */
public final class ActivityTracker {

    private static WeakReference<Activity> resumed = new WeakReference<Activity>(null);

    public static void onActivityResumed(Activity activity) {
        resumed = new WeakReference<Activity>(activity);
    }

    public static void onActivityPaused() {
        resumed.clear();
    }
}
