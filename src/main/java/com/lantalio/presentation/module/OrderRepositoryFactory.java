/*
 * Supplies the FlightOrderDetailRepository from its provider as the FlightOrderDetailApi factory
 * built by create(). get() returns the repository or throws a NullPointerException when the
 * provider yields null, so injection fails at once instead of handing out null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.FlightOrderDetailRepository;
import com.lantalio.flight.api.FlightOrderDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory {
    private final OrderModule module;
    private final Provider<FlightOrderDetailRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is consulted on each call, and this factory keeps no instance of its own.
        FlightOrderDetailRepository repository = this.repositoryProvider
                .get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private OrderRepositoryFactory(OrderModule module, Provider<FlightOrderDetailRepository> repositoryProvider) {
        // These asserts apply only when assertions are enabled.
        assert null != module;
        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<FlightOrderDetailApi> create(OrderModule module,
                                                       Provider<FlightOrderDetailRepository> repositoryProvider) {
        return new OrderRepositoryFactory(module, repositoryProvider);
    }
}
