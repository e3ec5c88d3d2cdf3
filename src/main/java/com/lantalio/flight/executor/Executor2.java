package com.lantalio.flight.executor;

/**
 * A ThreadExecutor backed by a pool of job threads.
 */
public interface Executor2 extends ThreadExecutor {
}
