/*
 * Fills an OrderDetailActivity in two steps through its supertype injector and a presenter
 * provider, and is built only through create.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.mvp.flightlist.FlightOrderDetailPresenter;
import com.lantalio.presentation.mvp.view.OrderView;

import javax.inject.Provider;

/**
 * Members injector for OrderDetailActivity. It fills the OrderView members first, then orderDetailPresenter.
 */
public final class OrderDetailMembersInjector implements dagger.MembersInjector<OrderDetailActivity> {
  /**
   * This injector handles the fields declared on OrderView, which run first.
   */
  private final dagger.MembersInjector<OrderView> orderViewInjector;
  private final Provider<FlightOrderDetailPresenter> presenterProvider;

  private OrderDetailMembersInjector(dagger.MembersInjector<OrderView> orderViewInjector,
      Provider<FlightOrderDetailPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // at injection time.
    assert orderViewInjector != null;
    this.orderViewInjector = orderViewInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static dagger.MembersInjector<OrderDetailActivity> create(
      dagger.MembersInjector<OrderView> orderViewInjector,
      Provider<FlightOrderDetailPresenter> presenterProvider) {
    return new OrderDetailMembersInjector(
	orderViewInjector, presenterProvider);
  }

  @Override
  public final void injectMembers(OrderDetailActivity instance) {
    // A null instance fails fast with a NullPointerException, before either injector or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before orderDetailPresenter. It gets a
    // presenterProvider.get() value on every call.
    orderViewInjector.injectMembers(instance);
    instance.orderDetailPresenter = presenterProvider.get();
  }
}
