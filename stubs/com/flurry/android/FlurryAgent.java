// Stand-in for the Flurry analytics agent: keeps the page views and events it is told in memory,
// where code can read them back, and logs sessions and errors; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static boolean logEnabled = true;
    private static int pageViews;
    private static final List<String> events = new ArrayList<String>();

    private FlurryAgent() {
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * This stub ignores the key; the real agent uses the API key to identify the app to Flurry's
     * service.
     */
    public static synchronized void init(Context context, String key) {
        log("init");
    }

    public static synchronized void onStartSession(Context context) {
        log("session start: " + context.getClass().getSimpleName());
    }

    public static synchronized void onEndSession(Context context) {
        log("session end: " + context.getClass().getSimpleName());
    }

    public static synchronized void onPageView() {
        pageViews++;
    }

    public static synchronized void logEvent(String eventId) {
        events.add(eventId);
        log("event: " + eventId);
    }

    public static synchronized void onError(String errorId, String message, String errorClass) {
        log("error: " + errorId + ": " + message + " (" + errorClass + ")");
    }

    public static synchronized int getPageViewCount() {
        return pageViews;
    }

    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<String>(events);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
