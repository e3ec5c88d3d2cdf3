/*
 * Provides the BindOrderRepository from its provider as the OrderApi factory. create() pairs a
 * FlightModule with that provider, and get() forwards to it, turning a null result into a
 * NullPointerException.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.BindOrderRepository;
import com.lantalio.flight.api.OrderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightRepositoryFactory implements Factory {
    private final FlightModule module;
    private final Provider<BindOrderRepository> repositoryProvider;

    @Override
    public final Object get() {
        // Each call goes back to the provider rather than keeping a copy in this factory.
        BindOrderRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private FlightRepositoryFactory(FlightModule module, Provider<BindOrderRepository> repositoryProvider) {
        // These asserts guard the arguments only when assertions are enabled.
        assert null != module;

        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<OrderApi> create(FlightModule module, Provider<BindOrderRepository> repositoryProvider) {
        return new FlightRepositoryFactory(module, repositoryProvider);
    }
}
