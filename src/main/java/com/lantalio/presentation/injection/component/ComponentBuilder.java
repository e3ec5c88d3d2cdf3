/*
 * Collects the modules for the payment screen. In build it chains the pay repository factory
 * through AdRepositoryFactory into the FlightPayPresenter factory and then into the
 * PaymentActivity members injector. The result is an anonymous PaymentComponent whose inject just
 * runs that injector.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.PayRepository_Factory;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.AdModule;
import com.lantalio.presentation.module.AdRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.FlightPayPresenter_Factory;
import com.lantalio.presentation.ui.activity.flight.PaymentActivity;
import com.lantalio.presentation.ui.activity.flight.PaymentActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Builds the PaymentComponent: the pay repository and FlightPayPresenter.
 */
public final class ComponentBuilder {

    private AppComponent2 appComponent;
    private AdModule adModule;

    private ComponentBuilder() {
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder appComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    /**
     * No binding here needs the activity.
     */
    public ComponentBuilder activityHelper(ActivityModule activityModule) {
        return this;
    }

    public ComponentBuilder adModule(AdModule adModule) {
        this.adModule = adModule;
        return this;
    }

    public PaymentComponent build() {
        // build fails with IllegalStateException when no AppComponent2 was given.
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent2 must be set");
        }
        // An unset AdModule is replaced here by a new one. The injector is fixed at this point, so
        // later builder calls do not change a component that is already built.
        final MembersInjector<PaymentActivity> injector = PaymentActivityMembersInjector.create(
                MembersInjectors.noOp(), FlightPayPresenter_Factory.create(MembersInjectors.noOp(),
                        AdRepositoryFactory.create(adModule != null ? adModule : new AdModule(),
                                PayRepository_Factory.create())));
        return new PaymentComponent() {
            @Override
            public void inject(PaymentActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }
}
