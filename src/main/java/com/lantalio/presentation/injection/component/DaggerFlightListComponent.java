/*
 * Wires the flight list screen. A flight list repository factory, given the application
 * component's context and JSON processor and passed through SessionRepositoryFactory, feeds a
 * FlightListRepository use case built with the component's executor and scheduler. That use case
 * goes into the presenter injected into FlightListActivity. Builder collects the inputs, and build
 * checks them and supplies defaults before the constructor reads them.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.FlightListRepository_Factory;
import com.lantalio.domain.interactor.FlightListRepository;
import com.lantalio.flight.api.FlightListApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.SessionModule;
import com.lantalio.presentation.module.SessionRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.FlightOrderDetailPresenterFactory;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;
import com.lantalio.presentation.ui.activity.flight.FlightListActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * The flight list screen's component: list repository, list use case and FlightListPresenter.
 */
public final class DaggerFlightListComponent {

    private final MembersInjector<FlightListActivity> activityInjector;

    /**
     * Relies on build having checked appComponent and filled in sessionModule; the constructor is
     * private, and build is its only caller here.
     */
    private DaggerFlightListComponent(Builder builder) {
        final AppComponent2 app = builder.appComponent;
        final Provider<FlightListApi> apiProvider = SessionRepositoryFactory.create(builder.sessionModule,
                FlightListRepository_Factory.create(MembersInjectors.noOp(),
                        InstanceFactory.create(app.context()), InstanceFactory.create(app.jsonProcessor())));
        // Each get creates a new FlightListRepository, reading the executor and scheduler from the
        // application component at that moment.
        Provider<FlightListRepository> useCaseProvider = new Provider<FlightListRepository>() {
            @Override
            public FlightListRepository get() {
                return new FlightListRepository(app.threadExecutor(), app.postExecutionThread(), apiProvider.get());
            }
        };
        activityInjector = FlightListActivityMembersInjector.create(MembersInjectors.noOp(),
                FlightOrderDetailPresenterFactory.create(MembersInjectors.noOp(), useCaseProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the activity's injected members from the injector prepared in the constructor.
     */
    public void inject(FlightListActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent2 appComponent;
        private SessionModule sessionModule;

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

        public Builder sessionModule(SessionModule sessionModule) {
            this.sessionModule = sessionModule;
            return this;
        }

        public DaggerFlightListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            // A missing SessionModule is replaced by a new one with no arguments, so the
            // constructor always has a module to pass on.
            if (sessionModule == null) {
                sessionModule = new SessionModule();
            }
            return new DaggerFlightListComponent(this);
        }
    }
}
