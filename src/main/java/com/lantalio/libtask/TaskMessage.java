/*
 * Pairs a task with the data for one handler message: either a one-element result array or the
 * progress values.
 */
package com.lantalio.libtask;

final class TaskMessage
        <Data> {
    final AsyncTask task;
    final Data[] data;

    TaskMessage(AsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
