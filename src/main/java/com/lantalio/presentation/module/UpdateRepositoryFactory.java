/*
 * Provides the UpdateRepository from its provider as the UpdateApi factory that create() builds
 * with an UpdateModule. get() forwards to the provider and throws a NullPointerException on a null
 * result.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.repository.UpdateRepository;
import com.lantalio.flight.api.UpdateApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateRepositoryFactory implements Factory {
    private final UpdateModule updateModule;
    private final Provider<UpdateRepository> repositoryProvider;

    @Override
    public final Object get() {
        // The provider is asked on each call; any reuse of a repository is up to it.
        UpdateRepository repository = this.repositoryProvider.get();
        if (null == repository) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    private UpdateRepositoryFactory(UpdateModule updateModule, Provider<UpdateRepository> repositoryProvider) {
        // These asserts take effect only when assertions are enabled.
        assert null != updateModule;
        this.updateModule = updateModule;
        assert null != repositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<UpdateApi> create(UpdateModule module, Provider<UpdateRepository> repositoryProvider) {
        return new UpdateRepositoryFactory(module, repositoryProvider);
    }
}
