/*
 * A use case whose observable is OrderApi's bind-order request, built from the param held by the
 * base class.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.OrderApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Binds the orders made on this device to the user.
 */
public final class CheckoutController extends UseCase {

    private final OrderApi api;

    public CheckoutController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, OrderApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads param at build time, so it must be set before the use case runs.
        return api.fetchBindOrder(param);
    }
}
