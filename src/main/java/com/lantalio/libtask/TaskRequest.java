/*
 * Base for work that a TaskRunner executes. start stores the params, and the TaskRunner
 * constructor then calls attach, which takes the runner's Ticket and calls onInit. The subclass's
 * onRun runs on a pool thread. The runner's progress update then sets resultCode on the main
 * thread and notifies listeners with TASK_PENDING. state is an atomic TaskCode that cancel moves
 * to TASK_CANCEL.
 */
package com.lantalio.libtask;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 请求类的抽象基类
 *
 * 所有请求的实现类，都必须继承该类 参照此类的子类，以自定义自己的请求类
 */
public abstract class TaskRequest {

    // 请求执行器
    protected TaskRunner runner;

    // 请求参数列表
    protected Object[] params;
    // 请求的结果
    protected Object result;
    protected Object extra;

    // 请求当前所处的状态
    protected AtomicReference<TaskCode> state = new AtomicReference<TaskCode>(TaskCode.TASK_NONE);

    // 请求执行时的优先级
    protected int priority = -1;
    // 请求加入到请求队列中的时间
    protected long timestamp = -1;
    // 请求执行的截止时间
    protected long deadline = -1;
    // 请求重试的次数
    protected int retryCount = 0;
    // 请求的返回码
    protected int resultCode = Integer.MIN_VALUE;

    // 请求的所有监听者列表
    protected final ListenerGroup listeners;

    private Ticket ticket;
    private boolean paramsSet;// 检查没有初始化参数

    protected TaskRequest(TaskListener... listeners) {
        this.listeners = new ListenerGroup(ticket, listeners);
    }

    final void attach(TaskRunner exec) {
        this.runner = exec;

        // Order rule: params must be set through start or setParams before a TaskRunner is built
        // for this request. Otherwise attach throws, with runner already assigned.
        if (!paramsSet) {
            throw new IllegalStateException("you must call initParam first");
        }

        ticket = exec.getTicket();

        onInit(ticket);
    }

    protected void onInit(Ticket t) {
        // nop
    }

    /**
     * 开始执行请求
     *
     * @param params 请求的参数列表
     */
    public void start(Object... params) {
        // Only records the params; execution happens when a TaskRunner is created and run.
        setParams(params);
    }

    protected final void setParams(Object[] params) {
        this.params = params;
        paramsSet = true;
    }

    protected abstract void onRun();

    public abstract <T extends TaskRequest> boolean isSameAs(T rh);

    protected final void setResultCode(Integer... values) {
        // Acts only on exactly one value. TaskRunner passes Integer.MAX_VALUE after onRun, so
        // resultCode becomes that value and listeners receive TASK_PENDING; any other length is
        // ignored.
        if (values != null && values.length == 1) {
            resultCode = values[0];
            listeners.dispatch(TaskCode.TASK_PENDING, this);
        }
    }

    public final boolean cancel() {
        return cancel(false);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // Proceeds when forced, when no runner is attached, or when the runner's ticket allows it.
        // For example, cancel() on an attached runner whose ticket disallows it returns false and
        // changes nothing.
        if (mayInterruptIfRunning || runner == null || runner.isAllowed()) {
            // getAndSet lets only the first cancel dispatch TASK_CANCEL to listeners. Later calls
            // still return true but notify no one.
            if (!state.getAndSet(TaskCode.TASK_CANCEL).equals(TaskCode.TASK_CANCEL)) {
                state.set(TaskCode.TASK_CANCEL);
                listeners.dispatch(TaskCode.TASK_CANCEL, this);
            }

            // The runner is cancelled only when its ticket allows it. A forced cancel on a
            // disallowed runner marks the state but leaves the background work running.
            if (runner != null && runner.isAllowed()) {
                runner.cancel();
            }

            return true;
        }

        return false;
    }

    public final TaskCode getState() {
        return state.get();
    }

    public Object getResult() {
        return result;
    }

    public final int getPriority() {
        return priority;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final List<TaskListener> getListeners() {
        return listeners.toList();
    }

    public void onDone() {
    }

    public abstract Object run(boolean sync);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

}
