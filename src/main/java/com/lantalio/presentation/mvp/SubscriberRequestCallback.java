package com.lantalio.presentation.mvp;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.exception.NetConnectionException;

import rx.k;

/**
 * Forwards each RequestCallback event to the matching call on subscriber. A net error is passed as
 * a new NetConnectionException.
 */
final class SubscriberRequestCallback implements RequestCallback
{

    final RequestManager manager;
    final k subscriber;

    SubscriberRequestCallback(RequestManager manager, final k subscriber)
    {
        this.manager = manager;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccess(BaseResult response)
    {
        this.subscriber.a(response);
    }

    @Override
    public final void onNetError()
    {
        this.subscriber.a(new NetConnectionException());
    }

    @Override
    public final void onFailure()
    {
        this.subscriber.b();
    }

    @Override
    public final void onFinish()
    {
        this.subscriber.a();
    }

}
