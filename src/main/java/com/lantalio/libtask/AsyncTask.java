package com.lantalio.libtask;

import android.os.Message;

import com.lantalio.tools.CompatUtil;
import com.lantalio.tools.log.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 该类的处理方式与Android原生的AsycnTask相同
 * 可以异步处理耗时业务
 * 并通过Message机制在UIsThread中返回
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * Runs on the pool thread. taskInvoked is set first so done() does not post a second result,
     * and priority drops to background.
     */
    private final class TaskCallable extends BaseCallable<Params, Result> {
        public final Result call() {
            taskInvoked.set(true);
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            return postResult(doInBackground());
        }
    }

    private final class TaskFuture extends FutureTask<Result> {
        final AsyncTask task;

        TaskFuture(AsyncTask task, Callable<Result> callable) {
            super(callable);
            this.task = task;
        }

        /**
         * This posts only when call() never ran, e.g. the task was cancelled before starting, and
         * then posts null. Each task therefore sends exactly one result message.
         */
        protected final void done() {
            try {
                Result result = get();

                if (!task.taskInvoked.get()) {
                    task.postResult(result);
                }
            } catch (InterruptedException e) {
                // An interrupted get() is only logged, and no result is posted from here.
                LogUtil.error("AsyncTask", e);
            } catch (ExecutionException e) {
                // An exception from doInBackground is rethrown on the worker thread, wrapped with
                // its cause.
                throw new RuntimeException("An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                if (!task.taskInvoked.get()) {
                    task.postResult(null);
                }
            }
        }
    }

    /**
     * Indicates the current status of the task. Each status will be set only
     * once during the lifetime of a task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has finished.
         */
        FINISHED,
    }

    static final int MESSAGE_POST_RESULT = 0x1;
    static final int MESSAGE_POST_PROGRESS = 0x2;

    private static final ThreadFactory STATIC_THREAD_FACTORY = new TaskThreadFactory();
    /**
     * Past 10 core threads, up to 30 runnables queue before more threads start, up to 100. Beyond
     * 100 running and 30 queued, the oldest queued one is dropped and never runs. Extra threads
     * die after 8 s idle.
     */
    private static final BlockingQueue<Runnable> STATIC_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(
            30);
    public static final Executor STATIC_POOL_EXECUTOR = new ThreadPoolExecutor(
            10, 100, 8, TimeUnit.SECONDS, STATIC_WORK_QUEUE,
            STATIC_THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * An {@link Executor} that executes tasks one at a time in serial order.
     * This serialization is global to a particular process.
     */
    public static final Executor mExecutor = CompatUtil.hasHoneycomb() ? new SerialExecutor()
            : Executors.newSingleThreadExecutor(STATIC_THREAD_FACTORY);

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors
            .newFixedThreadPool(2, STATIC_THREAD_FACTORY);

    /**
     * At most two tasks run at once, and the rest wait in an unbounded queue.
     */
    public static final Executor FIXED_EXECUTOR = Executors.newFixedThreadPool(2,
            STATIC_THREAD_FACTORY);

    /**
     * Bound to the main looper, so results and progress reach the UI thread whichever thread loads
     * this class.
     */
    private static final InternalHandler handler = new InternalHandler();

    private static volatile Executor defaultExecutor = mExecutor;

    private final BaseCallable<Params, Result> worker = new TaskCallable();
    /**
     * worker must be initialized before future, which wraps it.
     */
    private final FutureTask<Result> future = new TaskFuture(this, worker);

    volatile Status status = Status.PENDING;

    final AtomicBoolean cancelled = new AtomicBoolean();
    final AtomicBoolean taskInvoked = new AtomicBoolean();

    /**
     * The result goes to the main thread, where the handler marks the task FINISHED.
     */
    private Result postResult(Result result) {
        Message message = handler
                .obtainMessage(MESSAGE_POST_RESULT, new TaskMessage<Result>(this, result));
        message.sendToTarget();
        return result;
    }

    protected abstract Result doInBackground();

    protected void onPostExecute() {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled before it completed
     * normally.
     *
     * @return <tt>true</tt> if task was cancelled before it completed
     * @see #cancel()
     */
    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    /**
     * Attempts to cancel this task, interrupting the thread executing it if
     * it has already started.
     *
     * @return <tt>false</tt> if the task could not be cancelled, typically
     * because it has already completed normally; <tt>true</tt> otherwise
     * @see #isCancelled()
     */
    public final boolean cancel() {
        // cancelled is set before interrupting, so the result message takes the onCancelled path.
        cancelled.set(true);
        return future.cancel(true);
    }

    /**
     * Executes the task with the specified parameters. The task returns itself
     * (this) so that the caller can keep a reference to it.
     *
     * @param exec   The executor to use.
     * @param params The parameters of the task.
     * @return This instance of AsyncTask.
     * @throws IllegalStateException If the task is already running or has
     *                               already been executed.
     */
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec,
            Params... params) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        // params are stored on the worker before submission. doInBackground takes no arguments.
        worker.params = params;
        exec.execute(future);

        return this;
    }

    /**
     * This method can be invoked from {@link #doInBackground} to publish
     * updates on the UI thread while the background computation is still
     * running. Each call to this method will trigger the execution of
     * {@link #onProgressUpdate} on the UI thread.
     *
     * @param values The progress values to update the UI with.
     * @see #onProgressUpdate
     * @see #doInBackground
     */
    protected final void publishProgress(Progress... values) {

        // Progress published after cancel() is dropped.
        if (!isCancelled()) {
            handler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskMessage<Progress>(this, values)).sendToTarget();
        }
    }


}
