/*
 * Dagger factory for UpdateCheckPresenter: get() builds a new instance from the provided UseCase
 * and runs the members injector on it before returning it, so each call yields a separate,
 * injected presenter.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.UseCase;

public final class UpdateCheckPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<UpdateCheckPresenter> membersInjector;
    private final javax.inject.Provider<UseCase> dependencyProvider;


    @Override
    public final Object get() {
        UpdateCheckPresenter presenter = new UpdateCheckPresenter(dependencyProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    private UpdateCheckPresenterFactory(
            dagger.MembersInjector<UpdateCheckPresenter> membersInjector,
            javax.inject.Provider<UseCase> dependencyProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null provider
        // fails later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static dagger.internal.Factory<UpdateCheckPresenter> create(
            dagger.MembersInjector<UpdateCheckPresenter> membersInjector,
            javax.inject.Provider<UseCase> dependencyProvider) {
        return new UpdateCheckPresenterFactory(membersInjector, dependencyProvider);
    }
}
