/*
 * A use case that chooses between two FlightListApi list requests by isMixWay, sending the param
 * set through setParams.
 */
package com.lantalio.domain.interactor;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.flight.api.FlightListApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Loads the flight list: the one-way (mixway) list when isMixWay, else the round-trip list.
 */
public final class FlightListRepository extends UseCase {

    /**
     * Starts false, so the round-trip request is the default.
     */
    public boolean isMixWay;

    private final FlightListApi api;

    public FlightListRepository(ThreadExecutor threadExecutor, Scheduler postExecutionThread, FlightListApi api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * Passes both arguments straight to the base setParam.
     */
    public void setParams(BaseParam param, int action) {
        setParam(param, action);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The flag is read at build time, so set it before running.
        return isMixWay ? api.fetchMixwayList(param) : api.fetchRoundwayList(param);
    }
}
