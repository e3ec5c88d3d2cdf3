/*
 * Supplies the application Context by asking the component stored in appComponent, and throws a
 * NullPointerException rather than returning null.
 */
package com.lantalio.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

final class ContextFactory implements Factory {
    final AppModule appModule;
    final AppComponent appComponent;

    ContextFactory(AppModule appModule, AppComponent appComponent) {
        this.appModule = appModule;
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // This is looked up on every call, and nothing is cached in this factory.
        Context context = this.appComponent.applicationComponent.context();
        if (null == context) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
    }
}
