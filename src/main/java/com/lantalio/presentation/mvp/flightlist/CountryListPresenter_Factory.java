/*
 * Dagger factory that builds a CountryListCallback. create stores the members injector and the two
 * providers. Each get call asks the providers for a model and a requester, constructs the callback
 * with them, then runs member injection on it before returning it.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.CountryRequester;
import com.lantalio.presentation.mvp.mode.CountryModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountryListPresenter_Factory
    implements Factory<CountryListCallback>
{
    private final MembersInjector<CountryListCallback> membersInjector;
    private final Provider<CountryModel> modelProvider;
    private final Provider<CountryRequester> requesterProvider;
    
    private CountryListPresenter_Factory(MembersInjector<CountryListCallback> paramMembersInjector, Provider<CountryModel> paramProvider, Provider<CountryRequester> paramProvider2)
    {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored and only fails later, inside get.
        assert (paramMembersInjector != null);
        this.membersInjector = paramMembersInjector;
        assert (paramProvider != null);
        this.modelProvider = paramProvider;
        assert (paramProvider2 != null);
        this.requesterProvider = paramProvider2;
    }
    
    public static Factory<CountryListCallback> create(MembersInjector<CountryListCallback> paramMembersInjector, Provider<CountryModel> paramProvider, Provider<CountryRequester> paramProvider2)
    {
        return new CountryListPresenter_Factory(paramMembersInjector, paramProvider, paramProvider2);
    }
    
    @Override
    public final CountryListCallback get()
    {
        // Construction comes before injectMembers, so the fields set by the constructor are in
        // place before injection runs. Each get call produces a new callback instance.
        CountryListCallback localCountryListPresenter = new CountryListCallback(this.modelProvider.get(), this.requesterProvider.get());
        this.membersInjector.injectMembers(localCountryListPresenter);
        return localCountryListPresenter;
    }
}
