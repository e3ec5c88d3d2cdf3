/*
 * Builds the order list fragment's graph and injects it into OrderListFragment. One order API
 * provider, made from the bind-order repository over the app context and JSON processor, is shared
 * by three controllers: payment, review and checkout. All three also take the same executor and
 * post-execution thread. A presenter takes the three controllers. The builder needs AppComponent2,
 * FlightModule defaults to a new one, and the activity module is ignored.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.BindOrderRepositoryFactory;
import com.lantalio.flight.api.OrderApi;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.CheckoutControllerFactory;
import com.lantalio.presentation.module.FlightModule;
import com.lantalio.presentation.module.FlightRepositoryFactory;
import com.lantalio.presentation.module.PaymentControllerFactory;
import com.lantalio.presentation.module.ReviewControllerFactory;
import com.lantalio.presentation.mvp.flightlist.OrderListPresenterFactory2;
import com.lantalio.presentation.ui.fragment.OrderListFragment;
import com.lantalio.presentation.ui.fragment.OrderListFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * Injects the order list: order repository, the list, bind and local-order use cases and
 * OrderListPresenter.
 */
public final class OrderListInjector {

    /**
     * Built once. Each inject call reuses it.
     */
    private final MembersInjector<OrderListFragment> fragmentInjector;

    private OrderListInjector(AppComponent2 app, FlightModule flightModule) {
        // FlightModule wraps the repository factory. The same provider then goes to all three
        // controllers, so they share one source of API objects.
        Provider<OrderApi> apiProvider = FlightRepositoryFactory.create(flightModule,
                BindOrderRepositoryFactory.create(MembersInjectors.noOp(), InstanceFactory.create(app.context()),
                        InstanceFactory.create(app.jsonProcessor())));
        // Raw types, as in the other components, pass these to the controller factories without
        // generic checks.
        Provider executor = InstanceFactory.create(app.threadExecutor());
        Provider scheduler = InstanceFactory.create(app.postExecutionThread());
        // The controllers are positional arguments to OrderListPresenterFactory2: payment, review,
        // then checkout.
        fragmentInjector = OrderListFragment_MembersInjector.create(MembersInjectors.noOp(),
                OrderListPresenterFactory2.create(MembersInjectors.noOp(),
                        PaymentControllerFactory.create(flightModule, apiProvider, executor, scheduler),
                        ReviewControllerFactory.create(flightModule, apiProvider, executor, scheduler),
                        CheckoutControllerFactory.create(flightModule, apiProvider, executor, scheduler)));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Works on a fragment, not an activity, unlike the other components here.
     */
    public void inject(OrderListFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent2 applicationComponent;
        private FlightModule flightModule;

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

        public Builder flightModule(FlightModule flightModule) {
            this.flightModule = flightModule;
            return this;
        }

        /**
         * Returns the concrete injector. A missing AppComponent2 throws, and a missing
         * FlightModule is replaced by a new one.
         */
        public OrderListInjector build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            return new OrderListInjector(applicationComponent, flightModule != null ? flightModule : new FlightModule());
        }
    }
}
