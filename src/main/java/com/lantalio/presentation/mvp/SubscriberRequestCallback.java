/*
 * Bridges a RequestCallback to an Rx Subscriber. A success emits the response with onNext, a
 * network error ends the stream with NetConnectionException, a failure unsubscribes without any
 * error, and finish completes the stream.
 */
package com.lantalio.presentation.mvp;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.exception.NetConnectionException;

import rx.Subscriber;

final class SubscriberRequestCallback implements RequestCallback
{

    final RequestManager manager;
    final Subscriber subscriber;

    SubscriberRequestCallback(RequestManager manager, final Subscriber subscriber)
    {
        this.manager = manager;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccess(BaseResult response)
    {
        this.subscriber.onNext(response);
    }

    @Override
    public final void onNetError()
    {
        this.subscriber.onError(new NetConnectionException());
    }

    @Override
    public final void onFailure()
    {
        this.subscriber.unsubscribe();
    }

    @Override
    public final void onFinish()
    {
        this.subscriber.onCompleted();
    }

}
