/*
 * Fills an OtaListActivity: the MVPActivity injector runs first, then flightPresenter gets a value
 * from the provider on each call. Instances come only from create.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.flightlist.FlightOtaDetailPresenter;

import javax.inject.Provider;

public final class OtaListMembersInjector implements dagger.MembersInjector<OtaListActivity> {
  private final dagger.MembersInjector<MVPActivity> activityInjector;
  private final Provider<FlightOtaDetailPresenter> presenterProvider;

  private OtaListMembersInjector(dagger.MembersInjector<MVPActivity> activityInjector,
      Provider<FlightOtaDetailPresenter> presenterProvider) {
    // These checks run only with assertions enabled.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<OtaListActivity> create(
      dagger.MembersInjector<MVPActivity> activityInjector,
      Provider<FlightOtaDetailPresenter> presenterProvider) {
    return new OtaListMembersInjector(
	activityInjector, presenterProvider);
  }

  @Override
  public final void injectMembers(OtaListActivity instance) {
    // Null is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    // Runs after the supertype injection, so flightPresenter is set last.
    instance.flightPresenter = presenterProvider.get();
  }
}
