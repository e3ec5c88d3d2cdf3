/*
 * Wraps a task for SerialExecutor. scheduleNext sits in finally so the queue keeps moving even
 * when the task throws.
 */
package com.lantalio.libtask;

final class SerialRunnable implements Runnable {

    final SerialExecutor executor;
    final Runnable runnable;

    SerialRunnable(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    public final void run() {
        try { runnable.run(); }
        finally { executor.scheduleNext(); }
    }

}
