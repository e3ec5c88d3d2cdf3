/*
 * Provides the BookingRepository from its provider as the BookingApi factory that create() builds
 * with a PriceModule. get() forwards to the provider and throws a NullPointerException if it
 * returns null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.BookingRepository;
import com.lantalio.flight.api.BookingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PriceRepositoryFactory implements Factory {
    private final PriceModule module;
    private final Provider<BookingRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is asked anew on each call; reuse of one repository depends on that
        // provider.
        BookingRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private PriceRepositoryFactory(PriceModule module, Provider<BookingRepository> repositoryProvider) {
        // These asserts run only when assertions are enabled.
        assert null != module;

        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<BookingApi> create(PriceModule module, Provider<BookingRepository> repositoryProvider) {
        return new PriceRepositoryFactory(module, repositoryProvider);
    }
}
