/*
 * Names each new thread from a shared counter that starts at 1, so pool threads read AsyncTask #1,
 * #2 and so on.
 */
package com.lantalio.libtask;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbered threads for the task pools.
 */
final class TaskThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + count.getAndIncrement());
    }
}
