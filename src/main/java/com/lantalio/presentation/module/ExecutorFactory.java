/*
 * Hands out the ThreadPoolJobExecutor from its provider as the ThreadExecutor factory. create()
 * takes a ContextModule and that provider, and get() returns the provider's executor or throws a
 * NullPointerException if it is null.
 */
package com.lantalio.presentation.module;

import com.lantalio.data.executor.ThreadPoolJobExecutor;
import com.lantalio.flight.executor.ThreadExecutor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExecutorFactory implements Factory {
    private final ContextModule module;
    private final Provider<ThreadPoolJobExecutor> executorProvider;

    @Override
    public final Object get() {
        // The executor is fetched on each call, so whether one pool is shared across callers
        // depends on the provider passed in.
        ThreadPoolJobExecutor executor = this.executorProvider.get();
        if (null == executor) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return executor;
    }

    private ExecutorFactory(ContextModule module, Provider<ThreadPoolJobExecutor> executorProvider) {
        // This is enforced only when assertions are enabled.
        assert null != module;
        this.module = module;
        assert null != executorProvider;
        this.executorProvider = executorProvider;
    }

    public static Factory<ThreadExecutor> create(ContextModule module,
                                                 Provider<ThreadPoolJobExecutor> executorProvider) {
        return new ExecutorFactory(module, executorProvider);
    }
}
