package com.lantalio.presentation.module;

import android.content.Context;

import com.lantalio.application.FlightApplication;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
public final class ContextModule {
    private final FlightApplication application;


    public ContextModule(FlightApplication application) {
        this.application = application;
    }

    /**
     * Returns the FlightApplication itself, typed as Context.
     */
    public final Context getContext() {
        return application;
    }
}
