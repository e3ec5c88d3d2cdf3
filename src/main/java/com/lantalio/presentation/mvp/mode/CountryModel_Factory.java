/*
 * Dagger factory that builds a new CountryModel on every get call and runs the supplied members
 * injector on it before returning it. create is the only way to obtain the factory, since the
 * constructor is private.
 */
package com.lantalio.presentation.mvp.mode;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CountryModel_Factory implements Factory<CountryModel> {
    private final MembersInjector<CountryModel> provider;

    @Override
    public final CountryModel get() {
        CountryModel countryModel = new CountryModel();
        this.provider.injectMembers(countryModel);
        return countryModel;
    }

    private CountryModel_Factory(MembersInjector<CountryModel> membersInjector) {
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<CountryModel> create(MembersInjector<CountryModel> membersInjector) {
        return new CountryModel_Factory(membersInjector);
    }
}
