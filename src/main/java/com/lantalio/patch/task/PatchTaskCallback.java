package com.lantalio.patch.task;

import com.lantalio.libtask.TaskRequest;

/**
 * The listener a screen hands to its requests: completion and cancellation go on to the screen,
 * and TaskManager.cancelTasks(patchTask, ...) cancels exactly that screen's requests.
 */
public class PatchTaskCallback implements com.lantalio.libtask.TaskListener {
    private final TaskListener target;

    public PatchTaskCallback(TaskListener target) {
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAdded(TaskRequest task) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onExecuted(TaskRequest task) {
    }

    @Override
    public void onCancelled(TaskRequest task) {
        target.onTaskCancel(task);
    }

    @Override
    public void onFinished(TaskRequest task) {
        target.onTaskComplete(task);
    }
}
