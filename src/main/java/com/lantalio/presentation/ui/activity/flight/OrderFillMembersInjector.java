/*
 * Fills an OrderFillActivity with a supertype injector followed by a presenter from a provider.
 * The instance can only be built through create, and null arguments are rejected before any
 * injection.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;

import javax.inject.Provider;

/**
 * Members injector for OrderFillActivity. It fills the MVPActivity members first, then orderFillPresenter.
 */
public final class OrderFillMembersInjector implements dagger.MembersInjector<OrderFillActivity> {
  /**
   * This is the injector for the MVPActivity fields, which runs before the presenter is assigned.
   */
  private final dagger.MembersInjector<MVPActivity> activityInjector;
  private final Provider<OrderFillPresenter> presenterProvider;

  private OrderFillMembersInjector(dagger.MembersInjector<MVPActivity> activityInjector,
      Provider<OrderFillPresenter> presenterProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider fails on the
    // first injectMembers call.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The private constructor makes this factory the only entry point.
   */
  public static dagger.MembersInjector<OrderFillActivity> create(
      dagger.MembersInjector<MVPActivity> activityInjector,
      Provider<OrderFillPresenter> presenterProvider) {
    return new OrderFillMembersInjector(
	activityInjector, presenterProvider);
  }

  @Override
  public final void injectMembers(OrderFillActivity instance) {
    // Rejects null before any supertype injection, so a failed call changes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before orderFillPresenter. orderFillPresenter gets a
    // presenterProvider.get() value on every call.
    activityInjector.injectMembers(instance);
    instance.orderFillPresenter = presenterProvider.get();
  }
}
