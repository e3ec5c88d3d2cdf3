/*
 * Wires the country list screen. A country repository, built from the application component's
 * context and JSON processor and passed through UserRepositoryFactory, feeds a CountryRequester.
 * That requester, together with a CountryModel, goes into the list presenter that is injected into
 * CountryActivity. The application component must be set before build; a missing user module is
 * created with no arguments.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.CountryRepository_Factory;
import com.lantalio.domain.interactor.CountryRequester;
import com.lantalio.flight.api.CountryApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.injection.CountryComponent;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.UserModule;
import com.lantalio.presentation.module.UserRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.CountryListPresenter_Factory;
import com.lantalio.presentation.mvp.mode.CountryModel_Factory;
import com.lantalio.presentation.ui.activity.flight.CountryActivity;
import com.lantalio.presentation.ui.activity.flight.CountryActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * Builds the CountryComponent: country repository, CountryRequester and the list presenter.
 */
public final class CountryComponentBuilder {

    private AppComponent2 applicationComponent;
    private UserModule userModule;

    private CountryComponentBuilder() {
    }

    public static CountryComponentBuilder builder() {
        return new CountryComponentBuilder();
    }

    public CountryComponentBuilder applicationComponent(AppComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
        return this;
    }

    /**
     * No binding here needs the activity.
     */
    public CountryComponentBuilder activityModule(ActivityModule activityModule) {
        return this;
    }

    public CountryComponentBuilder userModule(UserModule userModule) {
        this.userModule = userModule;
        return this;
    }

    public CountryComponent build() {
        // Held in a final local so the anonymous provider captures this component and is not
        // affected by later changes to the builder.
        final AppComponent2 app = applicationComponent;
        if (app == null) {
            throw new IllegalStateException("AppComponent2 must be set");
        }
        // The context and JSON processor are taken from the application component once, here, and
        // wrapped as fixed instances.
        final Provider<CountryApi> apiProvider = UserRepositoryFactory.create(
                userModule != null ? userModule : new UserModule(),
                CountryRepository_Factory.create(MembersInjectors.noOp(), InstanceFactory.create(app.context()),
                        InstanceFactory.create(app.jsonProcessor())));
        // Each get constructs a new CountryRequester with the executor and post-execution
        // scheduler that the application component returns at that time, plus apiProvider.get().
        Provider<CountryRequester> requesterProvider = new Provider<CountryRequester>() {
            @Override
            public CountryRequester get() {
                return new CountryRequester(app.threadExecutor(), app.postExecutionThread(), apiProvider.get());
            }
        };
        // The injector is complete here, so the component returned below only forwards inject
        // calls to it.
        final MembersInjector<CountryActivity> injector = CountryActivityMembersInjector.create(
                MembersInjectors.noOp(), CountryListPresenter_Factory.create(MembersInjectors.noOp(),
                        CountryModel_Factory.create(MembersInjectors.noOp()), requesterProvider));
        return new CountryComponent() {
            @Override
            public void inject(CountryActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }
}
