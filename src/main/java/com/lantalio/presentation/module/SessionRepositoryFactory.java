/*
 * Supplies a FlightListRepository from its provider as the FlightListApi factory returned by
 * create(). get() returns the repository or throws a NullPointerException when the provider yields
 * null, so a missing repository is caught at injection time.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.FlightListRepository;
import com.lantalio.flight.api.FlightListApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory {
    private final SessionModule module;
    private final Provider<FlightListRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is called on each get(), and no instance is kept in this factory.
        FlightListRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private SessionRepositoryFactory(SessionModule module, Provider<FlightListRepository> repositoryProvider) {
        // This is checked only when Java assertions are enabled.
        assert null != module;
        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<FlightListApi> create(SessionModule module,
                                                Provider<FlightListRepository> repositoryProvider) {
        return new SessionRepositoryFactory(module, repositoryProvider);
    }
}
