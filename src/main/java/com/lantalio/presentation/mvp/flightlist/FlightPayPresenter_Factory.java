/*
 * Dagger factory that builds a FlightPayPresenter. Each get call takes a LocalOrderApi from the
 * provider, constructs the presenter with it, runs member injection on it and returns the new
 * instance.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.flight.api.LocalOrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightPayPresenter_Factory
    implements Factory<FlightPayPresenter>
{
    private final MembersInjector<FlightPayPresenter> membersInjector;
    private final Provider<LocalOrderApi> payHelperProvider;
    
    private FlightPayPresenter_Factory(MembersInjector<FlightPayPresenter> paramMembersInjector, Provider<LocalOrderApi> paramProvider)
    {
        // These asserts only act with JVM assertions enabled. Otherwise a null is stored and fails
        // inside get.
        assert (paramMembersInjector != null);
        this.membersInjector = paramMembersInjector;
        assert (paramProvider != null);
        this.payHelperProvider = paramProvider;
    }
    
    public static Factory<FlightPayPresenter> create(MembersInjector<FlightPayPresenter> paramMembersInjector, Provider<LocalOrderApi> paramProvider)
    {
        return new FlightPayPresenter_Factory(paramMembersInjector, paramProvider);
    }
    
    @Override
    public final FlightPayPresenter get()
    {
        // The presenter is constructed before injection, so payHelper is set before any injected
        // members.
        FlightPayPresenter localFlightPayPresenter = new FlightPayPresenter(this.payHelperProvider.get());
        this.membersInjector.injectMembers(localFlightPayPresenter);
        return localFlightPayPresenter;
    }
}
