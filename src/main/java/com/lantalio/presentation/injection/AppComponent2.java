package com.lantalio.presentation.injection;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

/**
 * What the application component hands to the screens' components.
 */
public interface AppComponent2 {
    Context context();

    JsonProcessor jsonProcessor();

    ThreadExecutor threadExecutor();

    Scheduler postExecutionThread();
}
