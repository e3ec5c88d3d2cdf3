/*
 * Supplies a CountryRepository from its provider as the CountryApi factory that create() builds
 * with a UserModule. get() returns the repository or throws a NullPointerException if the provider
 * yields null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.CountryRepository;
import com.lantalio.flight.api.CountryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory {
    private final UserModule module;
    private final Provider<CountryRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is consulted on every get() rather than cached here.
        CountryRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private UserRepositoryFactory(UserModule module, Provider<CountryRepository> repositoryProvider) {
        // These checks run only when assertions are enabled.
        assert null != module;
        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CountryApi> create(UserModule module, Provider<CountryRepository> repositoryProvider) {
        return new UserRepositoryFactory(module, repositoryProvider);
    }
}
