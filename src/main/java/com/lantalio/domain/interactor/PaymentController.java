/*
 * Runs OrderApi.fetchOrderList through the UseCase threading and passes on the param given to
 * setParam or request.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.OrderApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads a page of the user's orders.
 */
public final class PaymentController extends UseCase {

    private final OrderApi api;

    public PaymentController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, OrderApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each execute builds a new Observable, so a param changed between calls applies only to
        // the next request.
        return api.fetchOrderList(param);
    }
}
