package com.lantalio.libtask;

import com.lantalio.tools.EnumUtils;

/**
 * These are the values held in TaskRequest.state. TASK_PENDING is also dispatched whenever a
 * result code is set.
 */
public enum TaskCode implements EnumUtils.IType {

    // never be executed or pending
    TASK_NONE,
    // on task request
    TASK_REQUEST,
    // task success
    TASK_RESULT,
    // task error
    TASK_ERROR,
    // task pending, waiting for response
    TASK_PENDING,
    // cache hit
    TASK_CACHE_HIT,
    // request canceled
    TASK_CANCEL;

}
