/*
 * Runs one FlightTgqApi.fetchTgqInfo call through the UseCase threading.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.FlightTgqApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the refund and change rules of an offer.
 */
public final class FlightTgqRequester extends UseCase {

    private final FlightTgqApi api;

    public FlightTgqRequester(ThreadExecutor threadExecutor, Scheduler postExecutionThread, FlightTgqApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Param is read when execute builds the call, and it stays null until setParam or request
        // runs.
        return api.fetchTgqInfo(param);
    }
}
