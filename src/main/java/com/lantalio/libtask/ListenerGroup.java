package com.lantalio.libtask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The listeners of one request. dispatch turns a TaskCode into the TaskListener calls; on the
 * main thread TASK_PENDING tells the outcome of the run that ended: the result (onExecuted, then
 * onFinished) or a network error (onStart).
 */
public final class ListenerGroup {

    private final List<TaskListener> listeners;

    public ListenerGroup(Ticket ticket, TaskListener... listeners) {
        this.listeners = new ArrayList<TaskListener>();
        if (listeners != null) {
            for (TaskListener l : listeners) {
                if (l != null) {
                    this.listeners.add(l);
                }
            }
        }
    }

    public List<TaskListener> toList() {
        return new ArrayList<TaskListener>(listeners);
    }

    public void dispatch(TaskCode code, TaskRequest task) {
        for (TaskListener l : toList()) {
            switch (code) {
                case TASK_REQUEST:
                    l.onAdded(task);
                    break;
                case TASK_CANCEL:
                    l.onCancelled(task);
                    break;
                case TASK_PENDING:
                    TaskCode state = task.getState();
                    if (state == TaskCode.TASK_RESULT) {
                        l.onExecuted(task);
                        l.onFinished(task);
                    } else if (state == TaskCode.TASK_ERROR) {
                        l.onStart();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
