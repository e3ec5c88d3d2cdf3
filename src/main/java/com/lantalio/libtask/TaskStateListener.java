/*
 * Reports a TaskRunner's end on the main thread: onTaskDone after normal completion, onTaskEnd
 * after a cancel.
 */
package com.lantalio.libtask;

interface TaskStateListener {
    void onTaskDone(TaskRunner runner);
    void onTaskEnd(TaskRunner runner);
}
