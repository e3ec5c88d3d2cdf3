/*
 * Wires the country code screen. A country code repository, built from the application component's
 * context and JSON processor and passed through ConfigRepositoryFactory, feeds a
 * CountryCodeController. That controller, together with a CountryPrenumModel, goes into the
 * CountryCodeHandler that is injected into CountryCodeActivity. The application component must be
 * set before build; the config module may be left out, in which case it is created with no
 * arguments.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.CountryCodeRepository_Factory;
import com.lantalio.domain.interactor.CountryCodeController;
import com.lantalio.flight.api.CountryCodeApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.injection.CountryCodeComponent;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.ConfigModule;
import com.lantalio.presentation.module.ConfigRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.BindOrderPresenterFactory;
import com.lantalio.presentation.mvp.flightlist.CountryCodeHandler;
import com.lantalio.presentation.mvp.mode.CountryPrenumModel;
import com.lantalio.presentation.mvp.mode.CountryPrenumModel_Factory;
import com.lantalio.presentation.ui.activity.flight.CountryCodeActivity;
import com.lantalio.presentation.ui.activity.flight.CountryCodeActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * Builds the CountryCodeComponent: country code repository, CountryCodeController and
 * CountryCodeHandler.
 */
public final class CountryCodeComponentBuilder {

    private AppComponent2 applicationComponent;
    private ConfigModule configModule;

    private CountryCodeComponentBuilder() {
    }

    public static CountryCodeComponentBuilder builder() {
        return new CountryCodeComponentBuilder();
    }

    public CountryCodeComponentBuilder applicationComponent(AppComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
        return this;
    }

    /**
     * No binding here needs the activity.
     */
    public CountryCodeComponentBuilder activityModule(ActivityModule activityModule) {
        return this;
    }

    public CountryCodeComponentBuilder configModule(ConfigModule configModule) {
        this.configModule = configModule;
        return this;
    }

    public CountryCodeComponent build() {
        // Copied to a final local so the anonymous provider below keeps this component even if the
        // builder is changed or reused later.
        final AppComponent2 app = applicationComponent;
        if (app == null) {
            throw new IllegalStateException("AppComponent2 must be set");
        }
        // The context and JSON processor are read from the application component once, at build
        // time, and wrapped as fixed instances.
        final Provider<CountryCodeApi> apiProvider = ConfigRepositoryFactory.create(
                configModule != null ? configModule : new ConfigModule(),
                CountryCodeRepository_Factory.create(MembersInjectors.noOp(), InstanceFactory.create(app.context()),
                        InstanceFactory.create(app.jsonProcessor())));
        final Provider<CountryPrenumModel> modelProvider = CountryPrenumModel_Factory.create(MembersInjectors.noOp());
        // Each get makes a new controller, asking the application component for the executor and
        // the post-execution scheduler at that moment and calling apiProvider.get().
        Provider<CountryCodeController> controllerProvider = new Provider<CountryCodeController>() {
            @Override
            public CountryCodeController get() {
                return new CountryCodeController(app.threadExecutor(), app.postExecutionThread(), apiProvider.get());
            }
        };
        Provider<CountryCodeHandler> presenterProvider = BindOrderPresenterFactory.create(MembersInjectors.<CountryCodeHandler>noOp(),
                modelProvider, controllerProvider);
        final MembersInjector<CountryCodeActivity> injector = CountryCodeActivityMembersInjector.create(
                MembersInjectors.noOp(), presenterProvider);
        // The returned component holds only the finished injector; each inject call fills the
        // activity's members from the presenter provider.
        return new CountryCodeComponent() {
            @Override
            public void inject(CountryCodeActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }
}
