/*
 * Builds a new BookingController on every get() from three providers: a BookingApi, a
 * ThreadExecutor and a Scheduler. Instances come only from create(), because the constructor is
 * private; create() receives the PriceModule and the three providers. Unlike the repository
 * factories, get() makes no null check, so whatever the providers return goes straight into the
 * controller's constructor.
 */
package com.lantalio.presentation.module;

import com.lantalio.flight.api.BookingApi;
import com.lantalio.flight.executor.Scheduler;
import com.lantalio.flight.executor.ThreadExecutor;
import com.lantalio.domain.interactor.BookingController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingControllerFactory implements Factory {
    private final PriceModule module;
    private final Provider<BookingApi> interactorProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final Object get() {
        // The providers are queried in the order interactor, executor, scheduler, but the
        // controller's constructor takes them as executor, scheduler, interactor.
        BookingApi interactor = this.interactorProvider.get();
        ThreadExecutor executor = this.executorProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        return new BookingController(executor, scheduler, interactor);
    }

    private BookingControllerFactory(PriceModule module, Provider<BookingApi> interactorProvider,
                                     Provider<ThreadExecutor> executorProvider, Provider<Scheduler> schedulerProvider) {
        // These asserts fire only when assertions are enabled.
        assert null != module;

        this.module = module;
        assert null != interactorProvider;

        this.interactorProvider = interactorProvider;
        assert null != executorProvider;

        this.executorProvider = executorProvider;
        assert null != schedulerProvider;

        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<BookingController> create(PriceModule module, Provider<BookingApi> interactorProvider,
                                                    Provider<ThreadExecutor> executorProvider,
                                                    Provider<Scheduler> schedulerProvider) {
        return new BookingControllerFactory(module, interactorProvider, executorProvider, schedulerProvider);
    }
}
