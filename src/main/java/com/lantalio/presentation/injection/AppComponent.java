/*
 * Wires the objects shared by the whole process: the context from ContextModule, a JSON processor,
 * a job executor and the main-thread scheduler, each held in a provider. The context and JSON
 * processor providers are also used to inject a login repository into FlightApplication. The JSON
 * processor, executor and scheduler providers are wrapped in DoubleCheck, so each is created on
 * its first get and reused after that. The accessor methods just read these providers, which lets
 * the screen components share them.
 */
package com.lantalio.presentation.injection;

import android.content.Context;

import com.lantalio.application.FlightApplication;
import com.lantalio.application.FlightApplicationMembersInjector;
import com.lantalio.data.executor.JobExecutor_Factory;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.data.net.JsonProcessorBasedFastJson_Factory;
import com.lantalio.data.repository.LoginRepository_Factory;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;
import com.lantalio.presentation.Presenter;
import com.lantalio.presentation.module.ContextModule;
import com.lantalio.presentation.module.ExecutorFactory;
import com.lantalio.presentation.module.HttpClientFactory;
import com.lantalio.presentation.module.PresenterFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * The application's component: one context, JSON processor, job executor and UI thread for the
 * whole process; it injects FlightApplication.
 */
public final class AppComponent implements AppComponent2 {

    private final Provider<Context> contextProvider;
    private final Provider<JsonProcessor> jsonProcessorProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final MembersInjector<FlightApplication> applicationInjector;

    /**
     * Package-private, so it is built through ComponentBuilder, which first checks that the module
     * is set.
     */
    AppComponent(ContextModule contextModule) {
        contextProvider = InstanceFactory.create(contextModule.getContext());
        jsonProcessorProvider = DoubleCheck.provider(
                HttpClientFactory.create(contextModule, JsonProcessorBasedFastJson_Factory.create()));
        threadExecutorProvider = DoubleCheck.provider(
                ExecutorFactory.create(contextModule, JobExecutor_Factory.create()));
        // The Presenter, and with it its main-thread Handler, is created here when the component
        // is constructed, not on the first request.
        schedulerProvider = DoubleCheck.provider(
                PresenterFactory.create(contextModule, InstanceFactory.create(new Presenter())));
        // Both repository inputs are the same providers the accessors use, so FlightApplication's
        // login repository shares the JSON processor that the screens get.
        applicationInjector = FlightApplicationMembersInjector.create(MembersInjectors.noOp(),
                LoginRepository_Factory.create(MembersInjectors.noOp(), contextProvider, jsonProcessorProvider));
    }

    public void inject(FlightApplication application) {
        applicationInjector.injectMembers(application);
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public JsonProcessor jsonProcessor() {
        return jsonProcessorProvider.get();
    }

    @Override
    public ThreadExecutor threadExecutor() {
        return threadExecutorProvider.get();
    }

    @Override
    public Scheduler postExecutionThread() {
        return schedulerProvider.get();
    }
}
