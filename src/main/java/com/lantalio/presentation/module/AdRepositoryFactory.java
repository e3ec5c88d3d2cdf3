/*
 * Supplies a PayRepository taken from the given Provider. create() builds the factory from a
 * module and that provider, and each get() forwards to the provider, throwing a
 * NullPointerException on null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.PayRepository;
import com.lantalio.flight.api.LocalOrderApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdRepositoryFactory implements Factory {
    private final AdModule adModule;
    private final Provider<PayRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is asked on every call, so whether the same repository comes back depends
        // on the provider passed in.
        PayRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private AdRepositoryFactory(AdModule adModule, Provider<PayRepository> repositoryProvider) {
        // Assertions run only when enabled, so with them off a null argument is stored without
        // complaint.
        assert null != adModule;
        this.adModule = adModule;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<LocalOrderApi> create(AdModule module, Provider<PayRepository> repositoryProvider) {
        return new AdRepositoryFactory(module, repositoryProvider);
    }
}
