/*
 * Dagger factory for OrderListPresenter: create wraps a members injector and three controller
 * providers. Each get() builds a presenter from the payment, review and checkout controllers, in
 * that constructor order, then field-injects it. The providers are asked again on every get().
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.CheckoutController;
import com.lantalio.domain.interactor.PaymentController;
import com.lantalio.domain.interactor.ReviewController;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenterFactory2
        implements Factory
{
    private final Provider<ReviewController> dataProvider;
    private final MembersInjector<OrderListPresenter> membersInjector;
    private final Provider<PaymentController> networkProvider;
    private final Provider<CheckoutController> storeProvider;

    @Override
    public final Object get()
    {
        OrderListPresenter orderlistpresenter = new OrderListPresenter(networkProvider.get(), dataProvider.get(), storeProvider.get());
        // Injection follows construction, so injected fields are still unset while the
        // OrderListPresenter constructor runs.
        membersInjector.injectMembers(orderlistpresenter);
        return orderlistpresenter;
    }

    private OrderListPresenterFactory2(MembersInjector<OrderListPresenter> injector, Provider<PaymentController> network,
            Provider<ReviewController> data, Provider<CheckoutController> store)
    {
        // Checked only when assertions are enabled; with them off, a null argument is stored and
        // surfaces as a NullPointerException in get().
        assert injector != null;
        membersInjector = injector;
        assert network != null;
        networkProvider = network;
        assert data != null;
        dataProvider = data;
        assert store != null;
        storeProvider = store;
    }

    public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> injector,
            Provider<PaymentController> network, Provider<ReviewController> data, Provider<CheckoutController> store)
    {
        return new OrderListPresenterFactory2(injector, network, data, store);
    }
}
