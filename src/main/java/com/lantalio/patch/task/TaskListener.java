package com.lantalio.patch.task;

import com.lantalio.libtask.TaskRequest;

/**
 * A screen's side of its requests: told when one completes or is cancelled.
 */
public interface TaskListener {
    void onTaskComplete(TaskRequest task);

    void onTaskCancel(TaskRequest task);
}
