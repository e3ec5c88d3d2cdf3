/*
 * Dagger members injector for FlightListActivity. create builds it from the MVPActivity injector
 * and a FlightListPresenter provider. injectMembers rejects a null activity, runs the superclass
 * injection first and then sets flightListPresenter, so inherited fields are filled before the
 * presenter. The constructor's asserts only run when Java assertions are enabled.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.flightlist.FlightListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlightListActivityMembersInjector implements MembersInjector<FlightListActivity> {
    private final MembersInjector<MVPActivity> superMembersInjector;
    private final Provider<FlightListPresenter> presenterProvider;

    @Override
    public final void injectMembers(FlightListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superMembersInjector.injectMembers(instance);
        // get is called on every injection, so whether two activities share a presenter depends on
        // the provider's scope.
        instance.flightListPresenter = presenterProvider.get();
    }

    private FlightListActivityMembersInjector(MembersInjector<MVPActivity> superMembersInjector, Provider<FlightListPresenter> presenterProvider) {
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FlightListActivity> create(MembersInjector<MVPActivity> superMembersInjector, Provider<FlightListPresenter> presenterProvider) {
        return new FlightListActivityMembersInjector(superMembersInjector, presenterProvider);
    }
}
