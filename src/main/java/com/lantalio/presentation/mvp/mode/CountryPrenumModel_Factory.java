/*
 * Dagger factory that creates a new CountryPrenumModel on each get call and passes it to the
 * members injector given to create before returning it; create is the only entry point because the
 * constructor is private.
 */
package com.lantalio.presentation.mvp.mode;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CountryPrenumModel_Factory implements Factory<CountryPrenumModel> {
    private final MembersInjector<CountryPrenumModel> provider;

    @Override
    public final CountryPrenumModel get() {
        CountryPrenumModel countryPrenumModel = new CountryPrenumModel();
        this.provider.injectMembers(countryPrenumModel);
        return countryPrenumModel;
    }

    private CountryPrenumModel_Factory(MembersInjector<CountryPrenumModel> membersInjector) {
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static Factory<CountryPrenumModel> create(MembersInjector<CountryPrenumModel> membersInjector) {
        return new CountryPrenumModel_Factory(membersInjector);
    }
}
