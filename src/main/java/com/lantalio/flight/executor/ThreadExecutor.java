package com.lantalio.flight.executor;

import java.util.concurrent.Executor;

/**
 * Background threads on which use cases run their repository calls.
 */
public interface ThreadExecutor extends Executor {
}
