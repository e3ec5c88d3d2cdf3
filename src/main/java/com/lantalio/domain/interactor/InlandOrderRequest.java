/*
 * Runs one BookingApi submit call through the UseCase threading, choosing the endpoint when
 * execute builds the Observable.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.BookingApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Submits the order, international or inland by isInter.
 */
public final class InlandOrderRequest extends UseCase {

    /**
     * Public and true by default, so an inland order needs it set to false before execute; either
     * call gets the param unchanged.
     */
    public boolean isInter = true;

    private final BookingApi api;

    public InlandOrderRequest(ThreadExecutor threadExecutor, Scheduler postExecutionThread, BookingApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return isInter ? api.submitOrder(param) : api.submitInlandOrder(param);
    }
}
