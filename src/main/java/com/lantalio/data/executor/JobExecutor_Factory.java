/*
 * Single-instance enum factory whose get creates a fresh ThreadPoolJobExecutor, and so a separate
 * thread pool, on every call.
 */
package com.lantalio.data.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<ThreadPoolJobExecutor> {
  INSTANCE;

  @Override public ThreadPoolJobExecutor get() {
    return new ThreadPoolJobExecutor();
  }

  public static Factory<ThreadPoolJobExecutor> create() {
    return INSTANCE;
  }
}
