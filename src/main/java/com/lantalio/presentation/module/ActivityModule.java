package com.lantalio.presentation.module;

import android.app.Activity;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public final class ActivityModule {
    private final Activity activity;

    /**
     * The activity stored here is what ActivityFactory returns from get.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    final Activity getActivity() {
        return this.activity;
    }
}
