/*
 * Runs submitted Runnables on a ThreadPoolExecutor whose threads come from NamedThreadFactory; the
 * pool, its queue and the factory are created once per instance in the constructor.
 */
package com.lantalio.data.executor;

import com.lantalio.flight.executor.Executor2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolJobExecutor implements Executor2 {

    private final BlockingQueue<Runnable> workQueue;

    private final ThreadPoolExecutor threadPool;

    private final ThreadFactory threadFactory;

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public ThreadPoolJobExecutor() {
        workQueue = new LinkedBlockingQueue<Runnable>();
        threadFactory = new NamedThreadFactory();
        // Core size 3, maximum 5, keep-alive 10 seconds; because the LinkedBlockingQueue is
        // unbounded, ThreadPoolExecutor never needs more than the 3 core threads, so extra tasks
        // wait in the queue.
        threadPool = new ThreadPoolExecutor(3, 5, 10, keepAliveUnit, workQueue, threadFactory);
    }

    @Override
    public final void execute(Runnable runnable) {
        if (null == runnable) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPool.execute(runnable);
    }
}
