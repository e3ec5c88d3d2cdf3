/*
 * A use case that picks one of two BookingApi requests by isInter, each sent with the base class's
 * param.
 */
package com.lantalio.domain.interactor;

import com.lantalio.flight.api.BookingApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the booking data of the chosen offer, international or inland by isInter.
 */
public final class DetailController extends UseCase {

    /**
     * Starts true, so callers wanting the inland request must clear it before running.
     */
    public boolean isInter = true;

    private final BookingApi api;

    public DetailController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, BookingApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return isInter ? api.fetchBooking(param) : api.fetchInlandBooking(param);
    }
}
