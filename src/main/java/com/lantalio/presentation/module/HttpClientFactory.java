/*
 * Supplies a JsonProcessorBasedFastJson from its provider as the JsonProcessor factory. create()
 * takes a ContextModule and that provider, and get() returns the processor or throws a
 * NullPointerException when the provider yields null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.net.JsonProcessor;
import com.lantalio.data.net.JsonProcessorBasedFastJson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HttpClientFactory implements Factory {
    private final ContextModule netModule;
    private final Provider<JsonProcessorBasedFastJson> configProvider;

    @Override
    public final Object get() {
        // The processor is requested anew on every get(), so reusing a single processor is the
        // provider's choice.
        JsonProcessorBasedFastJson processor = this.configProvider.get();
        if (null == processor) {
            throw new NullPointerException("Cannot " +
                    "return null from a non-@Nullable @Provides method");
        }
        return processor;
    }

    private HttpClientFactory(ContextModule netModule, Provider<JsonProcessorBasedFastJson> configProvider) {
        // The null checks here run only when assertions are enabled.
        assert null != netModule;
        this.netModule = netModule;
        assert null != configProvider;
        this.configProvider = configProvider;
    }

    public static Factory<JsonProcessor> create(ContextModule module,
                                                Provider<JsonProcessorBasedFastJson> configProvider) {
        return new HttpClientFactory(module, configProvider);
    }
}
