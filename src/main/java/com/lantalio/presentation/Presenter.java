/*
 * Turns the main looper into an RxJava scheduler. Each task handed to it is posted to the main
 * thread's queue and runs there in the order it was posted.
 */
package com.lantalio.presentation;

import android.os.Handler;
import android.os.Looper;

import com.lantalio.flight.executor.Scheduler;

import java.util.concurrent.Executor;

import rx.schedulers.Schedulers;

/**
 * The main (UI) thread as the Scheduler that results are observed on.
 */
public final class Presenter implements Scheduler {

    private final rx.Scheduler scheduler;

    public Presenter() {
        // Bound to the main looper rather than the calling thread's looper, so a Presenter can be
        // built on any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        scheduler = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    @Override
    public rx.Scheduler getScheduler() {
        return scheduler;
    }
}
