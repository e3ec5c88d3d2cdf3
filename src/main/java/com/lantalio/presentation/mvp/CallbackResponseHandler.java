/*
 * Adapts task-listener hooks to a RequestCallback: a parsed result goes to onSuccess, and the
 * net-error, cancelled and timed-out hooks are forwarded to onNetError, onFailure and onFinish
 * respectively.
 */
package com.lantalio.presentation.mvp;

import com.lantalio.data.bean.base.BaseResult;

final class CallbackResponseHandler extends ResponseHandler {

    final RequestCallback callback;

    CallbackResponseHandler(RequestManager manager, Class responseClass, int action, RequestCallback callback) {
        super(manager, responseClass, action);
        this.callback = callback;
    }

    @Override
    protected final void handleResult(BaseResult result) {
        callback.onSuccess(result);
    }

    @Override
    protected final void onNetError() {
        callback.onNetError();
    }

    @Override
    protected final void onCancelled() {
        callback.onFailure();
    }

    @Override
    protected final void onTimedOut() {
        callback.onFinish();
    }
}
