/*
 * A use case whose observable is CountryCodeApi's country-code request, built from the param held
 * by the base class.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.CountryCodeApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the telephone country codes.
 */
public final class CountryCodeController extends UseCase {

    private final CountryCodeApi api;

    public CountryCodeController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, CountryCodeApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // param must already be set when this builds the observable.
        return api.fetchCountryCode(param);
    }
}
