/*
 * Dagger factory that builds a FlightOtaDetailPresenter. create keeps the members injector
 * together with providers for the detail requester and the rule requester. Each get call takes one
 * requester from each provider, passes both to the constructor, runs member injection on the new
 * presenter and returns it.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.FlightOtaDetailRequester;
import com.lantalio.domain.interactor.FlightTgqRequester;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightOtaDetailPresenter_Factory
    implements Factory<FlightOtaDetailPresenter>
{
    private final MembersInjector<FlightOtaDetailPresenter> membersInjector;
    private final Provider<FlightOtaDetailRequester> requestManagerProvider;
    private final Provider<FlightTgqRequester> tgqRequesterProvider;
    
    private FlightOtaDetailPresenter_Factory(MembersInjector<FlightOtaDetailPresenter> paramMembersInjector, Provider<FlightOtaDetailRequester> paramDetailProvider, Provider<FlightTgqRequester> paramTgqProvider)
    {
        // These asserts only act when the JVM runs with assertions enabled. Otherwise a null
        // provider is stored and fails later, inside get.
        assert (paramMembersInjector != null);
        this.membersInjector = paramMembersInjector;
        assert (paramDetailProvider != null);
        this.requestManagerProvider = paramDetailProvider;
        assert (paramTgqProvider != null);
        this.tgqRequesterProvider = paramTgqProvider;
    }
    
    public static Factory<FlightOtaDetailPresenter> create(MembersInjector<FlightOtaDetailPresenter> paramMembersInjector, Provider<FlightOtaDetailRequester> paramDetailProvider, Provider<FlightTgqRequester> paramTgqProvider)
    {
        return new FlightOtaDetailPresenter_Factory(paramMembersInjector, paramDetailProvider, paramTgqProvider);
    }
    
    @Override
    public final FlightOtaDetailPresenter get()
    {
        // The constructor receives the detail requester first and the rule requester second.
        // Injection follows construction, so the requesters are set before any injected members.
        FlightOtaDetailPresenter localFlightOtaDetailPresenter = new FlightOtaDetailPresenter(this.requestManagerProvider.get(), this.tgqRequesterProvider.get());
        this.membersInjector.injectMembers(localFlightOtaDetailPresenter);
        return localFlightOtaDetailPresenter;
    }
}
