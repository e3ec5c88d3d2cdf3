/*
 * Supplies the Presenter from its provider. create() pairs a ContextModule with that provider, and
 * get() returns the presenter or throws a NullPointerException when the provider gives null.
 */
package com.lantalio.presentation.module;

import com.lantalio.flight.executor.Scheduler;
import com.lantalio.presentation.Presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final ContextModule module;
    private final Provider<Presenter> presenterProvider;

    @Override
    public final Object get() {
        // The presenter is fetched again on every call rather than stored in the factory.
        Presenter presenter = this.presenterProvider.get();
        if (null == presenter) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    private PresenterFactory(ContextModule module, Provider<Presenter> presenterProvider) {
        // This is checked only when assertions are enabled.
        assert null != module;
        this.module = module;
        assert null != presenterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<Scheduler> create(ContextModule module, Provider<Presenter> presenterProvider) {
        return new PresenterFactory(module, presenterProvider);
    }
}
