/*
 * Supplies a CountryCodeRepository from its provider as the CountryCodeApi factory that create()
 * returns. get() pulls from the provider and throws a NullPointerException when it yields null, so
 * consumers are never handed a missing repository.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.CountryCodeRepository;
import com.lantalio.flight.api.CountryCodeApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory {
    private final ConfigModule module;
    private final Provider<CountryCodeRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is called on each get(); any caching lives in the provider.
        CountryCodeRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private ConfigRepositoryFactory(ConfigModule module, Provider<CountryCodeRepository> repositoryProvider) {
        // Assertions are off unless enabled, so a null may pass silently here.
        assert null != module;

        this.module = module;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CountryCodeApi> create(ConfigModule module,
                                                 Provider<CountryCodeRepository> repositoryProvider) {
        // The module and the provider are taken as given, with no copying.
        return new ConfigRepositoryFactory(module, repositoryProvider);
    }
}
