package com.lantalio.data.repository;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.data.net.ApiConstants;

import rx.d_2;

/**
 * Description: 检查更新Feed
 */
final class UpdateSubscriber implements d_2 {

    final UpdateRepository repository;

    final UpdateParam param;

    UpdateSubscriber(UpdateRepository repository, UpdateParam param) {
        this.repository = repository;
        this.param = param;
    }

    @Override
    public void a(Object object) {
        // Throws ClassCastException unless a is given an rx.k.
        final rx.k subscriber = (rx.k) object;
        // Uses checkUpdate with UpdateResult.class and 0 as the last handler argument.
        repository.sendRequest(param, ApiConstants.checkUpdate,
                repository.createHandler(repository.createCallback(subscriber), UpdateResult.class, 0));
    }
}
