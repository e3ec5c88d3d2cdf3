/*
 * Base task listener that turns a finished task's bytes into a typed response through the manager
 * and routes the other task events to abstract hooks. onExecuted parses with the stored response
 * class, logs the raw bytes and passes the parsed value, which is null if parsing failed, to
 * handleResult. onStart goes to onNetError, onCancelled to onCancelled and onFinished to
 * onTimedOut, while onAdded and onStop do nothing.
 */
package com.lantalio.presentation.mvp;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.libtask.TaskListener;
import com.lantalio.libtask.TaskRequest;
import com.lantalio.tools.log.Logger;

public abstract class ResponseHandler<T extends BaseResult> implements TaskListener {
    
    private Class<T> responseClass;
    private int requestCode;
    final RequestManager manager;
    
    public ResponseHandler(RequestManager manager, final Class responseClass, final int requestCode) {
        this.manager = manager;
        this.responseClass = responseClass;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void onAdded(final TaskRequest task) {
    }
    
    @Override
    public final void onExecuted(final TaskRequest task) {
        T result = manager.parseResponse(responseClass, (byte[]) task.getResult());
        Logger.d(new String((byte[]) task.getResult()));
        handleResult(result);
    }

    protected abstract void handleResult(T result);
    
    @Override
    public final void onStart() {
        Logger.info("onNetError");
        onNetError();
    }
    
    protected abstract void onNetError();
    
    @Override
    public final void onCancelled(final TaskRequest task) {
        onCancelled();
    }
    
    protected abstract void onCancelled();
    
    @Override
    public final void onFinished(final TaskRequest task)
    {
        onTimedOut();
    }
    
    protected abstract void onTimedOut();
    
    @Override
    public final void onStop() {
    }
    
}
