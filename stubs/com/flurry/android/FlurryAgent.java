// Stand-in for the Flurry analytics agent: keeps the sessions, page views, events and errors it
// is told in memory, where code can read them back; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static boolean logEnabled = true;
    private static String apiKey;
    private static int openSessions;
    private static int pageViews;
    private static final List<String> events = new ArrayList<String>();
    private static final List<String> errors = new ArrayList<String>();

    private FlurryAgent() {
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized void init(Context context, String key) {
        apiKey = key;
        log("init");
    }

    public static synchronized void onStartSession(Context context) {
        openSessions++;
        log("session start: " + context.getClass().getSimpleName());
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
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
        errors.add(errorId + ": " + message + " (" + errorClass + ")");
        log("error: " + errorId);
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }

    public static synchronized int getOpenSessionCount() {
        return openSessions;
    }

    public static synchronized int getPageViewCount() {
        return pageViews;
    }

    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<String>(events);
    }

    public static synchronized List<String> getLoggedErrors() {
        return new ArrayList<String>(errors);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
