package com.lantalio.libtask;

/**
 * 所有请求的监听器的接口定义
 */
public interface TaskListener {

    /**
     * 在任务调度开启的回调接口
     */
    void onStart();

    /**
     * 在任务添加到队列后的回调接口
     */
    void onAdded(TaskRequest task);

    /**
     * 在任务调度停止的回调接口
     */
    void onStop();

    /**
     * 任务在队列后开始出队列执行时的回调接口
     */
    void onExecuted(TaskRequest task);

    /**
     * 在请求被取消的回调接口,可能回调多次
     */
    void onCancelled(TaskRequest task);

    /**
     * 在请求完成的回调接口(对返回结果进行预处理之后回调)
     */
    void onFinished(TaskRequest task);
}
