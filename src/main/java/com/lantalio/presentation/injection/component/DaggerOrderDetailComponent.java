/*
 * Builds the object graph for the order detail page and injects it into OrderDetailActivity. The
 * constructor wires the graph once: app context and JSON processor feed the detail repository,
 * OrderModule wraps it, the controller adds the thread executor and post-execution thread, and the
 * presenter and members injector sit on top. The builder needs AppComponent2. OrderModule is
 * optional.
 */
package com.lantalio.presentation.injection.component;

import com.lantalio.data.repository.FlightOrderDetailRepositoryFactory;
import com.lantalio.presentation.injection.AppComponent2;
import com.lantalio.presentation.injection.OrderDetailComponent;
import com.lantalio.presentation.module.ActivityModule;
import com.lantalio.presentation.module.MainControllerFactory;
import com.lantalio.presentation.module.OrderModule;
import com.lantalio.presentation.module.OrderRepositoryFactory;
import com.lantalio.presentation.mvp.flightlist.OrderDetailPresenterFactory;
import com.lantalio.presentation.ui.activity.flight.OrderDetailActivity;
import com.lantalio.presentation.ui.activity.flight.OrderDetailMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * OrderDetailComponent: order detail repository, its use case and FlightOrderDetailPresenter.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {

    /**
     * Built once in the constructor. Every inject call reuses this same chain of factories.
     */
    private final MembersInjector<OrderDetailActivity> activityInjector;

    private DaggerOrderDetailComponent(AppComponent2 app, OrderModule orderModule) {
        // Factories nest from the inside out, so each argument list must match that factory's
        // create signature. The app values are read from AppComponent2 here, once, and
        // InstanceFactory hands back those same instances on every request.
        activityInjector = OrderDetailMembersInjector.create(MembersInjectors.noOp(),
                OrderDetailPresenterFactory.create(MembersInjectors.noOp(),
                        MainControllerFactory.create(orderModule,
                                OrderRepositoryFactory.create(orderModule, FlightOrderDetailRepositoryFactory.create(
                                        MembersInjectors.noOp(), InstanceFactory.create(app.context()),
                                        InstanceFactory.create(app.jsonProcessor()))),
                                InstanceFactory.create(app.threadExecutor()),
                                InstanceFactory.create(app.postExecutionThread()))));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        // Fills the activity's injected members, the presenter among them, from the chain built
        // above.
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent2 appComponent;
        private OrderModule orderModule;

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
            // The argument is dropped, so passing null or any module changes nothing.
            return this;
        }

        public Builder orderModule(OrderModule orderModule) {
            this.orderModule = orderModule;
            return this;
        }

        /**
         * Fails fast without AppComponent2, because the constructor calls it straight away.
         */
        public OrderDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("AppComponent2 must be set");
            }
            // Without an explicit module, each build gets a fresh OrderModule.
            return new DaggerOrderDetailComponent(appComponent, orderModule != null ? orderModule : new OrderModule());
        }
    }
}
