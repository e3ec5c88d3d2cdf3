/*
 * Supplies the JsonProcessor exposed by the component held in appComponent, and throws a
 * NullPointerException on a null result so that injected callers never see null.
 */
package com.lantalio.presentation.injection;

import com.lantalio.data.net.JsonProcessor;

import dagger.internal.Factory;

final class NetClientFactory implements Factory {
    final AppModule appModule;
    final AppComponent appComponent;

    NetClientFactory(AppModule appModule, AppComponent appComponent) {
        this.appModule = appModule;
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // This is fetched again on each get(), so whether one processor is reused is up to the
        // component.
        JsonProcessor jsonProcessor = this.appComponent.applicationComponent.jsonProcessor();
        if (null == jsonProcessor) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return jsonProcessor;
    }
}
