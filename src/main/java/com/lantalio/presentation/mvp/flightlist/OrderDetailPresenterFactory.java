/*
 * Each get call yields a new FlightOrderDetailPresenter. The constructor runs first with the
 * UseCase, and the presenter's injected fields are filled only after it returns.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.UseCase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a FlightOrderDetailPresenter from a UseCase and then injects
 * its fields.
 */
public final class OrderDetailPresenterFactory implements Factory
{
    private final MembersInjector<FlightOrderDetailPresenter> membersInjector;
    private final Provider<UseCase> provider;
    
    /**
     * These asserts fire only when assertions are enabled. Otherwise a null argument is stored and
     * fails later, inside get.
     */
    private OrderDetailPresenterFactory(final MembersInjector<FlightOrderDetailPresenter> membersInjector, final Provider<UseCase> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }
    
    public static Factory<FlightOrderDetailPresenter> create(final MembersInjector<FlightOrderDetailPresenter> membersInjector, final Provider<UseCase> provider) {
        return new OrderDetailPresenterFactory(membersInjector, provider);
    }
    
    @Override
    public final Object get() {
        // The provider is asked once for each presenter, so each presenter receives whatever
        // UseCase the provider returns at that moment.
        final FlightOrderDetailPresenter flightOrderDetailPresenter = new FlightOrderDetailPresenter(this.provider.get());
        this.membersInjector.injectMembers(flightOrderDetailPresenter);
        return flightOrderDetailPresenter;
    }
}
