/*
 * Runs submitted Runnables one at a time on the shared pool. Each one is wrapped so that finishing
 * it schedules the next. While one runs, active stays non-null, so new submissions only join the
 * queue.
 */
package com.lantalio.libtask;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(11)
final class SerialExecutor implements Executor {

    final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    Runnable active;

    public synchronized void execute(final Runnable r) {
        tasks.offer(new SerialRunnable(this, r));

        // Starts the chain only when nothing is running.
        if (active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        // active becomes null once the queue is empty, so the next execute call restarts the
        // chain.
        if ((active = tasks.poll()) != null) {
            AsyncTask.STATIC_POOL_EXECUTOR.execute(active);
        }
    }

}
