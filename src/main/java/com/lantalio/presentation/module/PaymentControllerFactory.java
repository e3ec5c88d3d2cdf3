/*
 * Builds a new PaymentController on every get() from three providers: an OrderApi, a
 * ThreadExecutor and a Scheduler. The private constructor leaves create(), which takes a
 * FlightModule plus the three providers, as the only way to make the factory. Provider results are
 * passed to the controller without any null check, and each call yields a separate controller.
 */
package com.lantalio.presentation.module;

import com.lantalio.flight.api.OrderApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;
import com.lantalio.domain.interactor.PaymentController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentControllerFactory implements Factory {
    private final FlightModule module;
    private final Provider<OrderApi> interactorProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final Object get() {
        // The interactor is fetched first, yet PaymentController receives it last, after the
        // executor and the scheduler.
        OrderApi interactor = this.interactorProvider.get();
        ThreadExecutor executor = this.executorProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        return new PaymentController(executor, scheduler, interactor);
    }

    private PaymentControllerFactory(FlightModule module, Provider<OrderApi> interactorProvider,
                                     Provider<ThreadExecutor> executorProvider,
                                     Provider<Scheduler> schedulerProvider) {
        // These checks happen only when assertions are enabled.
        assert null != module;

        this.module = module;
        assert null != interactorProvider;

        this.interactorProvider = interactorProvider;
        assert null != executorProvider;

        this.executorProvider = executorProvider;
        assert null != schedulerProvider;

        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<PaymentController> create(FlightModule module, Provider<OrderApi> interactorProvider,
                                                    Provider<ThreadExecutor> executorProvider,
                                                    Provider<Scheduler> schedulerProvider) {
        return new PaymentControllerFactory(module, interactorProvider, executorProvider, schedulerProvider);
    }
}
