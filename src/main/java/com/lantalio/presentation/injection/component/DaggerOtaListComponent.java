/*
 * Builds the vendor list page's graph and injects it into OtaListActivity. One flight repository
 * provider, made from the app context and JSON processor, feeds two hand-written providers. One
 * builds a detail requester and the other a rule requester. Both go to FlightOtaDetailPresenter.
 * The builder needs AppComponent2, and the activity module is ignored.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.FlightRepository_Factory;
import com.lantalio.domain.interactor.FlightOtaDetailRequester;
import com.lantalio.domain.interactor.FlightTgqRequester;
import com.lantalio.flight.api.FlightTgqApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.mvp.flightlist.FlightOtaDetailPresenter_Factory;
import com.lantalio.presentation.ui.activity.flight.OtaListActivity;
import com.lantalio.presentation.ui.activity.flight.OtaListMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * OtaListComponent: flight info repository, the detail and rule requesters and
 * FlightOtaDetailPresenter.
 */
public final class DaggerOtaListComponent implements OtaListComponent {

    private final MembersInjector<OtaListActivity> activityInjector;

    private DaggerOtaListComponent(final AppComponent2 app) {
        // Shared by both requester providers below.
        final Provider<? extends FlightTgqApi> apiProvider = FlightRepository_Factory.create(MembersInjectors.noOp(),
                InstanceFactory.create(app.context()), InstanceFactory.create(app.jsonProcessor()));
        // Each get builds a new requester. It reads the executor and post-execution thread from
        // AppComponent2 at that moment, not at construction. app is final so the anonymous class
        // can capture it.
        Provider<FlightOtaDetailRequester> detailProvider = new Provider<FlightOtaDetailRequester>() {
            @Override
            public FlightOtaDetailRequester get() {
                // Asks apiProvider for the API on each call. Whether that yields a new or shared
                // repository depends on FlightRepository_Factory.
                return new FlightOtaDetailRequester(app.threadExecutor(), app.postExecutionThread(), apiProvider.get());
            }
        };
        // Same pattern as the detail provider: a new requester for each get, with the same shared
        // API provider.
        Provider<FlightTgqRequester> tgqProvider = new Provider<FlightTgqRequester>() {
            @Override
            public FlightTgqRequester get() {
                return new FlightTgqRequester(app.threadExecutor(), app.postExecutionThread(), apiProvider.get());
            }
        };
        // The presenter factory gets the detail provider first and the rule provider second.
        activityInjector = OtaListMembersInjector.create(MembersInjectors.noOp(),
                FlightOtaDetailPresenter_Factory.create(MembersInjectors.noOp(), detailProvider, tgqProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OtaListActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent2 appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * No binding here needs the activity.
         */
        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        /**
         * The caller gets only the OtaListComponent interface. A missing AppComponent2 fails here
         * and not later in the constructor.
         */
        public OtaListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            return new DaggerOtaListComponent(appComponent);
        }
    }
}
