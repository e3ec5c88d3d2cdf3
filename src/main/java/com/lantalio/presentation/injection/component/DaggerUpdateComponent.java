/*
 * Builds the home screen's update check graph and injects it into MainActivity. The constructor
 * reads the builder directly: AppComponent2 feeds the update repository, a fresh UpdateModule
 * wraps it, and a use case factory adds the executor, post-execution thread and an update param
 * provider. The update check presenter and the members injector sit on top. build must run first,
 * since it defaults AhModule before the constructor reads it.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.repository.UpdateRepository_Factory;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.AhModule;
import com.lantalio.presentation.module.UpdateFactory;
import com.lantalio.presentation.module.UpdateModule;
import com.lantalio.presentation.module.UpdateRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.UpdateCheckPresenterFactory;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.activity.other.MainActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * UpdateComponent: update repository, update use case and UpdateCheckPresenter.
 */
public final class DaggerUpdateComponent implements UpdateComponent {

    private final MembersInjector<MainActivity> mainActivityInjector;

    /**
     * Reads the builder's fields. build has already checked applicationComponent and filled in
     * ahModule, so neither is null here.
     */
    private DaggerUpdateComponent(Builder builder) {
        // final so the anonymous provider below can capture it.
        final AhModule ahModule = builder.ahModule;
        // A new module for each component. Both UpdateFactory and UpdateRepositoryFactory get this
        // one instance.
        UpdateModule updateModule = new UpdateModule();
        AppComponent2 app = builder.applicationComponent;
        // Calls provideUpdateParam on every get. With the AhModule shown, each request receives a
        // new UpdateParam.
        Provider<UpdateParam> paramProvider = new Provider<UpdateParam>() {
            @Override
            public UpdateParam get() {
                return ahModule.provideUpdateParam();
            }
        };
        // The param provider is the last argument of UpdateFactory.create, after the two thread
        // values.
        mainActivityInjector = MainActivityMembersInjector.create(MembersInjectors.noOp(),
                UpdateCheckPresenterFactory.create(MembersInjectors.noOp(),
                        UpdateFactory.create(updateModule,
                                UpdateRepositoryFactory.create(updateModule, UpdateRepository_Factory.create(
                                        MembersInjectors.noOp(), InstanceFactory.create(app.context()),
                                        InstanceFactory.create(app.jsonProcessor()))),
                                InstanceFactory.create(app.threadExecutor()),
                                InstanceFactory.create(app.postExecutionThread()), paramProvider)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        // Injects the update check presenter into the home activity.
        mainActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent2 applicationComponent;
        private AhModule ahModule;

        private Builder() {
        }

        public Builder applicationComponent(AppComponent2 applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * No binding here needs the activity.
         */
        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public Builder ahModule(AhModule ahModule) {
            this.ahModule = ahModule;
            return this;
        }

        /**
         * The order matters: the check must pass and ahModule must be defaulted before the
         * constructor reads this builder.
         */
        public UpdateComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            if (ahModule == null) {
                // Used when the caller supplies no AhModule.
                ahModule = new AhModule();
            }
            return new DaggerUpdateComponent(this);
        }
    }
}
