/*
 * A use case whose observable is CountryApi's country request, built from the param held by the
 * base class.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.CountryApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the country list.
 */
public final class CountryRequester extends UseCase {

    private final CountryApi api;

    public CountryRequester(ThreadExecutor threadExecutor, Scheduler postExecutionThread, CountryApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Whatever param holds at build time is sent, so set it first.
        return api.fetchCountry(param);
    }
}
