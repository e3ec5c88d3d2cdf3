/*
 * Runs OrderApi.clearBindFlag through the UseCase threading.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.OrderApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Marks the local orders as seen for binding.
 */
public final class ReviewController extends UseCase {

    private final OrderApi api;

    public ReviewController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, OrderApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Takes no input: param is ignored here, and action reaches a BaseSubscriber's requestCode
        // only through execute.
        return api.clearBindFlag();
    }
}
