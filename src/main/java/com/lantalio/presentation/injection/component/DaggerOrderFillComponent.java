/*
 * Builds the order fill page's graph and injects it into OrderFillActivity. One booking API
 * provider, made from the app context and JSON processor, is shared by three controllers: detail,
 * search and booking. All three also take the same executor and post-execution thread. A presenter
 * takes the three controllers plus a model factory. Unlike the other components, build returns
 * this concrete class and not an interface.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.BookingRepositoryFactory;
import com.lantalio.flight.api.BookingApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.BookingControllerFactory;
import com.lantalio.presentation.module.DetailControllerFactory;
import com.lantalio.presentation.module.PriceModule;
import com.lantalio.presentation.module.PriceRepositoryFactory;
import com.lantalio.presentation.module.SearchControllerFactory;
import com.lantalio.presentation.mvp.flightlist.OrderListPresenterFactory;
import com.lantalio.presentation.mvp.mode.OrderFillModel_Factory;
import com.lantalio.presentation.ui.activity.flight.OrderFillActivity;
import com.lantalio.presentation.ui.activity.flight.OrderFillMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * Order fill: booking repository, the inter submit, inland submit and name check use cases, and
 * OrderFillPresenter.
 */
public final class DaggerOrderFillComponent {

    private final MembersInjector<OrderFillActivity> activityInjector;

    private DaggerOrderFillComponent(AppComponent2 app) {
        // A new PriceModule for each component. The repository factory and all three controller
        // factories share this one instance.
        PriceModule module = new PriceModule();
        // Shared by the three controllers below, so a single provider answers every API request in
        // this graph.
        Provider<BookingApi> apiProvider = PriceRepositoryFactory.create(module, BookingRepositoryFactory.create(
                MembersInjectors.noOp(), InstanceFactory.create(app.context()), InstanceFactory.create(app.jsonProcessor())));
        // Raw Provider types let these values pass to the controller factories without generic
        // checks.
        Provider executor = InstanceFactory.create(app.threadExecutor());
        Provider scheduler = InstanceFactory.create(app.postExecutionThread());
        // The presenter factory's arguments are positional: detail, search and booking
        // controllers, then the model factory. Swapping two controllers of the same type would
        // compile but wire them wrongly.
        activityInjector = OrderFillMembersInjector.create(MembersInjectors.noOp(),
                OrderListPresenterFactory.create(MembersInjectors.noOp(),
                        DetailControllerFactory.create(module, apiProvider, executor, scheduler),
                        SearchControllerFactory.create(module, apiProvider, executor, scheduler),
                        BookingControllerFactory.create(module, apiProvider, executor, scheduler),
                        OrderFillModel_Factory.create()));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the activity's presenter, the value OrderFillActivity then uses as its presenter.
     */
    public void inject(OrderFillActivity activity) {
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

        public DaggerOrderFillComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            // AppComponent2 is the only input kept. Any module passed to the builder is ignored.
            return new DaggerOrderFillComponent(appComponent);
        }
    }
}
