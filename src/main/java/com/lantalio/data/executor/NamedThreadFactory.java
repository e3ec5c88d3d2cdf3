package com.lantalio.data.executor;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} implementation which names the newly created
 * {@link Thread} instances.
 */
final class NamedThreadFactory implements ThreadFactory {

    private int threadCount = 0;

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        // Threads are named android_0, android_1 and so on; the counter belongs to this factory
        // instance, not the process.
        return new Thread(runnable, "android_" + (threadCount++));
    }
}
