/*
 * Singleton entry point for running tasks. execute stamps the task, marks it requested, adds its
 * TaskRunner to the running list, tells listeners through onAdded, then starts the runner. Runners
 * report back as a TaskStateListener: onTaskDone removes the runner and calls the task's onDone,
 * while onTaskEnd only removes it. cancelTasks searches the running list by listener.
 */
package com.lantalio.libtask;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs requests on the AsyncTask pools and keeps the ones in flight so they can be cancelled.
 */
public final class TaskManager implements TaskStateListener {

    private static final TaskManager instance = new TaskManager();

    /**
     * Copy-on-write lets runners be removed from callbacks while cancelTasks iterates the list.
     */
    private final List<TaskRunner> running = new CopyOnWriteArrayList<TaskRunner>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * Uses a ticket with only CANCELABLE set.
     */
    public void submit(Context context, TaskRequest task) {
        execute(context, task, new Ticket(Ticket.RequestFeature.CANCELABLE));
    }

    public void execute(Context context, TaskRequest task, Ticket.RequestFeature... features) {
        execute(context, task, new Ticket(features));
    }

    public void execute(Context context, TaskRequest task, Ticket ticket) {
        TaskRunner runner = new TaskRunner(context, task, ticket, this);
        task.timestamp = System.currentTimeMillis();
        task.priority = ticket.priority;
        // State and listener notice come before the runner starts, so listeners hear onAdded
        // before any result.
        task.state.set(TaskCode.TASK_REQUEST);
        running.add(runner);
        task.listeners.dispatch(TaskCode.TASK_REQUEST, task);
        runner.executeOnExecutor(AsyncTask.STATIC_POOL_EXECUTOR);
    }

    /**
     * Cancels every request in flight that has the given listener.
     */
    public void cancelTasks(TaskListener listener, boolean mayInterruptIfRunning) {
        // Iterates a snapshot, so runners finishing meanwhile do not affect the loop.
        for (TaskRunner runner : new ArrayList<TaskRunner>(running)) {
            if (runner.task.getListeners().contains(listener)) {
                runner.task.cancel(mayInterruptIfRunning);
            }
        }
    }

    @Override
    public void onTaskDone(TaskRunner runner) {
        // Called once the run has posted its result.
        running.remove(runner);
        // onDone runs after removal, so the task is no longer in the list for cancelTasks to
        // reach.
        runner.task.onDone();
    }

    @Override
    public void onTaskEnd(TaskRunner runner) {
        // Removes the runner without calling onDone.
        running.remove(runner);
    }
}
