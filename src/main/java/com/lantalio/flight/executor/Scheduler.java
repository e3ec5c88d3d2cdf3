package com.lantalio.flight.executor;

/**
 * The thread on which use cases hand their results to the presenters.
 */
public interface Scheduler {
    rx.Scheduler getScheduler();
}
