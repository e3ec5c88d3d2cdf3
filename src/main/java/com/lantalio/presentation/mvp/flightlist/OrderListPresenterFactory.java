/*
 * Builds OrderFillPresenter instances for dependency injection. Each get call takes a
 * DetailController, an InlandOrderRequest, a BookingController and an OrderFillModel from the four
 * providers. It passes them to the constructor in that order, then runs the members injector on
 * the new presenter.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.BookingController;
import com.lantalio.domain.interactor.DetailController;
import com.lantalio.domain.interactor.InlandOrderRequest;
import com.lantalio.presentation.mvp.mode.OrderFillModel;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderListPresenterFactory implements Factory
{
    private final MembersInjector<OrderFillPresenter> membersInjector;
    private final Provider<DetailController> provider;
    private final Provider<InlandOrderRequest> provider2;
    private final Provider<BookingController> provider3;
    private final Provider<OrderFillModel> provider4;
    
    /**
     * The asserts fire only when assertions are enabled. Otherwise a null provider is stored and
     * fails later, at get.
     */
    private OrderListPresenterFactory(final MembersInjector<OrderFillPresenter> membersInjector, final Provider<DetailController> provider, final Provider<InlandOrderRequest> provider2, final Provider<BookingController> provider3, final Provider<OrderFillModel> provider4) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
        assert provider2 != null;
        this.provider2 = provider2;
        assert provider3 != null;
        this.provider3 = provider3;
        assert provider4 != null;
        this.provider4 = provider4;
    }
    
    public static Factory<OrderFillPresenter> create(final MembersInjector<OrderFillPresenter> membersInjector, final Provider<DetailController> provider, final Provider<InlandOrderRequest> provider2, final Provider<BookingController> provider3, final Provider<OrderFillModel> provider4) {
        return new OrderListPresenterFactory(membersInjector, provider, provider2, provider3, provider4);
    }
    
    @Override
    public final Object get() {
        // All four providers are asked again on every get, so each presenter receives whatever
        // instances the providers return at that moment.
        final OrderFillPresenter orderFillPresenter = new OrderFillPresenter(this.provider.get(), this.provider2.get(), this.provider3.get(), this.provider4.get());
        // Injection runs after construction, so injected fields are still unset while the
        // constructor runs.
        this.membersInjector.injectMembers(orderFillPresenter);
        return orderFillPresenter;
    }
}
