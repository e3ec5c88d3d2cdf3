/*
 * Subscription action for the update check: each subscription turns the subscriber into a
 * callback, wraps it in a handler expecting UpdateResult with version 0, and sends the checkUpdate
 * request with the stored UpdateParam.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 检查更新Feed
 */
final class UpdateSubscriber implements Observable.OnSubscribe {

    final UpdateRepository repository;

    /**
     * Typed as UpdateParam, matching the parameter type of checkUpdate.
     */
    final UpdateParam param;

    UpdateSubscriber(UpdateRepository repository, UpdateParam param) {
        this.repository = repository;
        this.param = param;
    }

    @Override
    public void call(Object object) {
        // Throws ClassCastException unless call is given an rx.Subscriber.
        final rx.Subscriber subscriber = (rx.Subscriber) object;
        repository.sendRequest(param, ApiConstants.checkUpdate,
                repository.createHandler(repository.createCallback(subscriber), UpdateResult.class, 0));
    }
}
