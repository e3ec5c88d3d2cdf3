/*
 * A use case whose observable asks BookingApi to validate the passengers' names, using the param
 * held by the base class.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.BookingApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Checks the passengers' names before the order is submitted.
 */
public final class BookingController extends UseCase {

    private final BookingApi api;

    public BookingController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, BookingApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // param is read when the observable is built, so it must be set first.
        return api.fetchPassengerNameValidate(param);
    }
}
