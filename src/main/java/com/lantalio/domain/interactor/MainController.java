/*
 * Runs FlightOrderDetailApi.fetchOrderDetail through the UseCase threading, with both values taken
 * from setParam or request.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.FlightOrderDetailApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads an order's detail; the action goes along as the request's tag.
 */
public final class MainController extends UseCase {

    private final FlightOrderDetailApi api;

    public MainController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, FlightOrderDetailApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Execute also copies the action into a BaseSubscriber's requestCode, so the api and the
        // subscriber get the same value.
        return api.fetchOrderDetail(param, action);
    }
}
