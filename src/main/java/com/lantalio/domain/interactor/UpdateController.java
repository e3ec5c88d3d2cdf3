/*
 * Runs UpdateApi.checkUpdate through the UseCase threading, using an UpdateParam given at
 * construction instead of the param that setParam stores.
 */
package com.lantalio.domain.interactor;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.flight.api.UpdateApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;

import rx.Observable;

/**
 * Asks whether a newer version of the app is out.
 */
public final class UpdateController extends UseCase {

    private final UpdateApi api;
    /**
     * Fixed for the life of the use case, so every execute sends this same object; setParam still
     * sets the action.
     */
    private final UpdateParam updateParam;

    public UpdateController(ThreadExecutor threadExecutor, Scheduler postExecutionThread, UpdateApi api,
                            UpdateParam updateParam) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
        this.updateParam = updateParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return api.checkUpdate(updateParam);
    }
}
