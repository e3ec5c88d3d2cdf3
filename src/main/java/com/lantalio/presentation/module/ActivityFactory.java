/*
 * Exposes the Activity held by an ActivityModule as a Factory. create() wraps the module, and each
 * get() returns the module's Activity or throws a NullPointerException if it is null.
 */
package com.lantalio.presentation.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory {
    private final ActivityModule activityModule;

    @Override
    public final Object get() {
        Activity activity = this.activityModule.getActivity();
        if (null == activity) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return activity;
    }

    private ActivityFactory(ActivityModule activityModule) {
        // This is checked only when Java assertions are enabled.
        assert null != activityModule;
        this.activityModule = activityModule;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}
