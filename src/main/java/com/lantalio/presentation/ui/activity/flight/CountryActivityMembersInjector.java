/*
 * Dagger members injector for CountryActivity. It fills the members declared by the
 * IndexActivity<Country> base through the wrapped injector, then sets the presenter from the
 * provider through setPresenter.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.bean.result.Country;
import com.lantalio.presentation.mvp.flightlist.CountryListCallback;
import com.lantalio.presentation.ui.activity.base.IndexActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryActivityMembersInjector implements MembersInjector {

    @Override
    public final void injectMembers(Object obj) {
        // A wrong type fails here with ClassCastException; null passes the cast and is caught by
        // the check below.
        CountryActivity countryactivity = (CountryActivity) obj;
        if (countryactivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go in first, so the base part of the activity is set up before the
        // presenter is assigned.
        indexInjector.injectMembers(countryactivity);
        countryactivity.setPresenter(presenterProvider.get());
    }

    private final MembersInjector<IndexActivity<Country>> indexInjector;
    private final Provider<CountryListCallback> presenterProvider;

    private CountryActivityMembersInjector(MembersInjector<IndexActivity<Country>> membersinjector,
            Provider<CountryListCallback> provider) {
        // These asserts run only with assertions enabled; otherwise null arguments are stored
        // without complaint.
        assert membersinjector != null;
        indexInjector = membersinjector;
        assert provider != null;
        presenterProvider = provider;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain an instance.
     */
    public static MembersInjector<CountryActivity> create(MembersInjector<IndexActivity<Country>> membersinjector,
            Provider<CountryListCallback> provider) {
        return new CountryActivityMembersInjector(membersinjector, provider);
    }

}
