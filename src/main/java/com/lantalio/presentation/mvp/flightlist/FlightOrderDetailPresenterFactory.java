/*
 * Dagger factory whose get() builds a new FlightListPresenter from the provided
 * FlightListRepository and runs the members injector on it before returning it. Instances come
 * only from create(); the asserts reject null arguments only when assertions are enabled.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.FlightListRepository;

public final class FlightOrderDetailPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<FlightListPresenter> membersInjector;
    private final javax.inject.Provider<FlightListRepository> dependencyProvider;

    @Override
    public final Object get() {
        FlightListPresenter presenter = new FlightListPresenter(dependencyProvider.get());
        // Injection runs after construction, so the constructor cannot see injected members.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    private FlightOrderDetailPresenterFactory(
            dagger.MembersInjector<FlightListPresenter> membersInjector,
            javax.inject.Provider<FlightListRepository> dependencyProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static dagger.internal.Factory<FlightListPresenter> create(
            dagger.MembersInjector<FlightListPresenter> membersInjector,
            javax.inject.Provider<FlightListRepository> dependencyProvider) {
        return new FlightOrderDetailPresenterFactory(membersInjector, dependencyProvider);
    }
}
