/*
 * Outcome callback for one request: a parsed result, a network error, a failure and a finish
 * signal.
 */
package com.lantalio.presentation.mvp;

import com.lantalio.data.bean.base.BaseResult;

public interface RequestCallback<R extends BaseResult>
{

    void onSuccess(R response);

    void onNetError();
    
    void onFailure();
    
    void onFinish();
}
