/*
 * Dagger members injector for PaymentActivity. It fills the members declared by the OrderView
 * supertype through the wrapped injector, then writes a FlightPayPresenter from the provider
 * straight into the payPresenter field.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.mvp.flightlist.FlightPayPresenter;
import com.lantalio.presentation.mvp.view.OrderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivityMembersInjector implements MembersInjector {

    @Override
    public final void injectMembers(Object obj) {
        // An argument of any other type fails with ClassCastException; null passes the cast and is
        // rejected just below.
        PaymentActivity paymentactivity = (PaymentActivity) obj;
        if (paymentactivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited members are filled before payPresenter is assigned.
        orderViewInjector.injectMembers(paymentactivity);
        paymentactivity.payPresenter = presenterProvider.get();
    }

    private final MembersInjector<OrderView> orderViewInjector;
    private final Provider<FlightPayPresenter> presenterProvider;

    private PaymentActivityMembersInjector(MembersInjector<OrderView> membersinjector, Provider<FlightPayPresenter> provider) {
        // These checks disappear when assertions are disabled, leaving null dependencies unchecked
        // until injectMembers runs.
        assert membersinjector != null;
        orderViewInjector = membersinjector;
        assert provider != null;
        presenterProvider = provider;
    }

    /**
     * This is the public way to build the injector, because the constructor is private.
     */
    public static MembersInjector<PaymentActivity> create(MembersInjector<OrderView> membersinjector,
            Provider<FlightPayPresenter> provider) {
        return new PaymentActivityMembersInjector(membersinjector, provider);
    }
}
