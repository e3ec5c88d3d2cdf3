/*
 * A use case whose observable is FlightTgqApi's OTA-detail request, built from the param held by
 * the base class.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.FlightTgqApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads a flight's vendor (OTA) offers.
 */
public final class FlightOtaDetailRequester extends UseCase {

    private final FlightTgqApi api;

    public FlightOtaDetailRequester(ThreadExecutor threadExecutor, Scheduler postExecutionThread, FlightTgqApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // param is read here, when the observable is built, so set it beforehand.
        return api.fetchOtaDetail(param);
    }
}
