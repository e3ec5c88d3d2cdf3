/*
 * Dagger members injector for CountryCodeActivity. It runs the injector for the
 * IndexActivity<CountryPrenumInfo> base, then passes a CountryCodeHandler from the provider to
 * setPresenter, so one call fills the whole class hierarchy.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.presentation.mvp.flightlist.CountryCodeHandler;
import com.lantalio.presentation.ui.activity.base.IndexActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryCodeActivityMembersInjector implements MembersInjector {

    @Override
    public final void injectMembers(Object obj) {
        // A non-CountryCodeActivity argument throws ClassCastException; only null reaches the
        // explicit check.
        CountryCodeActivity countrycodeactivity = (CountryCodeActivity) obj;
        if (countrycodeactivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection comes before setPresenter, so the inherited fields are set by the
        // time the presenter arrives.
        indexInjector.injectMembers(countrycodeactivity);
        countrycodeactivity.setPresenter(presenterProvider.get());
    }

    private final MembersInjector<IndexActivity<CountryPrenumInfo>> indexInjector;
    private final Provider<CountryCodeHandler> presenterProvider;

    private CountryCodeActivityMembersInjector(MembersInjector<IndexActivity<CountryPrenumInfo>> membersinjector,
            Provider<CountryCodeHandler> provider) {
        // Asserts are skipped unless enabled, so a null dependency would otherwise be stored
        // silently.
        assert membersinjector != null;
        indexInjector = membersinjector;
        assert provider != null;
        presenterProvider = provider;
    }

    /**
     * This is the only entry point, because the constructor is private.
     */
    public static MembersInjector<CountryCodeActivity> create(
            MembersInjector<IndexActivity<CountryPrenumInfo>> membersinjector, Provider<CountryCodeHandler> provider) {
        return new CountryCodeActivityMembersInjector(membersinjector, provider);
    }

}
