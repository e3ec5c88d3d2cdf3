/*
 * Supplies CountryCodeHandler instances to Dagger through the static create method, since the
 * constructor is private. Each get() asks the model and controller providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.domain.interactor.CountryCodeController;
import com.lantalio.presentation.mvp.mode.CountryPrenumModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CountryCodeHandler from the model and controller
 * providers, then runs field injection on it.
 */
public final class BindOrderPresenterFactory
        implements Factory
{
    private final Provider<CountryCodeController> clientProvider;
    private final MembersInjector<CountryCodeHandler> membersInjector;
    private final Provider<CountryPrenumModel> modelProvider;

    @Override
    public final Object get()
    {
        CountryCodeHandler bindorderpresenter = new CountryCodeHandler(modelProvider.get(), clientProvider.get());
        // Field injection runs only after construction, so injected members are still unset while
        // the CountryCodeHandler constructor runs.
        membersInjector.injectMembers(bindorderpresenter);
        return bindorderpresenter;
    }

    private BindOrderPresenterFactory(MembersInjector<CountryCodeHandler> injector, Provider<CountryPrenumModel> model,
            Provider<CountryCodeController> client)
    {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, at the first get().
        assert injector != null;
        membersInjector = injector;
        assert model != null;
        modelProvider = model;
        assert client != null;
        clientProvider = client;
    }

    public static Factory<CountryCodeHandler> create(MembersInjector<CountryCodeHandler> injector,
            Provider<CountryPrenumModel> model, Provider<CountryCodeController> client)
    {
        return new BindOrderPresenterFactory(injector, model, client);
    }
}
