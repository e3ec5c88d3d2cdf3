/*
 * Drives one TaskRequest through the AsyncTask life cycle. The constructor attaches the request,
 * which must already hold its params. doInBackground calls onRun on a pool thread and then
 * publishes Integer.MAX_VALUE, so the request's result code is set on the main thread. The end is
 * reported as onTaskDone after normal completion or onTaskEnd after a cancel. Both cancel
 * permission and priority come from the Ticket.
 */
package com.lantalio.libtask;

import android.content.Context;

/**
 * Runs one TaskRequest in the background and reports its end to an optional
 * TaskStateListener.
 */
public final class TaskRunner extends AsyncTask<Void, Integer, Void> {

    public final Context context;

    final TaskRequest task;
    private final Ticket ticket;
    private final TaskStateListener listener;

    public TaskRunner(Context context, TaskRequest task, Ticket ticket, TaskStateListener listener) {
        this.context = context;
        this.task = task;
        this.ticket = ticket;
        this.listener = listener;

        // Attaching in the constructor makes a request without params fail here, before anything
        // is queued.
        task.attach(this);
    }

    @Override
    protected final Void doInBackground() {
        task.onRun();

        // The progress and result messages go through the same main-thread handler, so
        // setResultCode runs before onPostExecute. When the task is cancelled, this post is
        // skipped.
        publishProgress(Integer.MAX_VALUE);

        return null;
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        task.setResultCode(values);
    }

    @Override
    protected final void onPostExecute() {
        if (listener != null) {
            listener.onTaskDone(this);
        }
    }

    @Override
    protected final void onCancelled() {
        if (listener != null) {
            listener.onTaskEnd(this);
        }
    }

    public final boolean isAllowed() {
        return ticket.allowed;
    }

    public final int getPriority() {
        return ticket.priority;
    }

    public final Ticket getTicket() {
        return ticket;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TaskRunner that = (TaskRunner) o;

        // Runners are equal when their requests are equal, and hashCode matches, so runners for
        // the same request count as duplicates in collections.
        return !(task != null ? !task.equals(that.task) : that.task != null);
    }

    @Override
    public final int hashCode() {
        return task != null ? task.hashCode() : 0;
    }

}
