/*
 * Creates a new UpdateController on every get() from four providers: an UpdateApi, a
 * ThreadExecutor, a Scheduler and an UpdateParam. Compared with the three-provider controller
 * factories, it adds a provider for the UpdateParam, which is also pulled on each call. create()
 * is the only way in, since the constructor is private, and it types the factory as a Factory of
 * UseCase. No provider result is null-checked before construction.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.flight.api.UpdateApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;
import com.lantalio.domain.interactor.UpdateController;
import com.lantalio.domain.interactor.UseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateFactory implements Factory {
    private final UpdateModule module;
    private final Provider<UpdateApi> interactorProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<UpdateParam> paramsProvider;

    @Override
    public final Object get() {
        // The providers are read interactor, executor, scheduler, param, while the constructor
        // wants executor, scheduler, interactor, param.
        UpdateApi interactor = this.interactorProvider.get();
        ThreadExecutor executor = this.executorProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        // The parameter is obtained per call, so a provider that returns different UpdateParam
        // values gives each controller its own.
        UpdateParam param = this.paramsProvider.get();
        return new UpdateController(executor, scheduler, interactor, param);
    }

    private UpdateFactory(UpdateModule module, Provider<UpdateApi> interactorProvider,
                          Provider<ThreadExecutor> executorProvider, Provider<Scheduler> schedulerProvider,
                          Provider<UpdateParam> paramsProvider) {
        // This is enforced only when assertions are enabled.
        assert null != module;

        this.module = module;
        assert null != interactorProvider;

        this.interactorProvider = interactorProvider;
        assert null != executorProvider;

        this.executorProvider = executorProvider;
        assert null != schedulerProvider;

        this.schedulerProvider = schedulerProvider;
        assert null != paramsProvider;

        this.paramsProvider = paramsProvider;
    }

    public static Factory<UseCase> create(UpdateModule module, Provider<UpdateApi> interactorProvider,
                                          Provider<ThreadExecutor> executorProvider,
                                          Provider<Scheduler> schedulerProvider,
                                          Provider<UpdateParam> paramsProvider) {
        return new UpdateFactory(module, interactorProvider, executorProvider, schedulerProvider, paramsProvider);
    }
}
