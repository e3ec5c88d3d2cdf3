/*
 * Dagger members injector for MainActivity. create builds it from the MVPActivity injector and an
 * UpdateCheckPresenter provider, and injectMembers fills the superclass fields and then the
 * activity's updateCheckPresenter field.
 */
package com.lantalio.presentation.ui.activity.other;

import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.flightlist.UpdateCheckPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    private final MembersInjector<MVPActivity> activityInjector;
    private final Provider<UpdateCheckPresenter> presenterProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null argument is stored here
     * and fails later, at injection time.
     */
    private MainActivityMembersInjector(MembersInjector<MVPActivity> activityInjector, Provider<UpdateCheckPresenter> presenterProvider) {
        assert activityInjector != null;
        this.activityInjector = activityInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(MembersInjector<MVPActivity> activityInjector, Provider<UpdateCheckPresenter> presenterProvider) {
        return new MainActivityMembersInjector(activityInjector, presenterProvider);
    }

    @Override
    public final void injectMembers(MainActivity instance) {
        // A null instance is rejected with NullPointerException before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass members are injected first, then updateCheckPresenter, which is fetched from the
            // provider on every injection.
            this.activityInjector.injectMembers(instance);
            instance.updateCheckPresenter = this.presenterProvider.get();
        }
    }

}
