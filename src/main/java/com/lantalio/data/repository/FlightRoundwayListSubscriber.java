/*
 * Sends the roundway flight list request each time its Observable is subscribed, reusing the
 * stored repository and param.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightRoundwayListResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 获取往返航线列表Feed
 */
final class FlightRoundwayListSubscriber implements Observable.OnSubscribe {

    final FlightListRepository repository;

    /**
     * Captured when the Observable is created, so every subscription sends the same param.
     */
    final BaseParam param;

    FlightRoundwayListSubscriber(FlightListRepository repository, BaseParam baseParam) {
        this.repository = repository;
        this.param = baseParam;
    }

    @Override
    public void call(Object object) {
        // Throws ClassCastException unless call is given an rx.Subscriber.
        final rx.Subscriber subscriber = (rx.Subscriber) object;
        // The handler expects FlightRoundwayListResult and gets version 0; the callback built from
        // the subscriber is its first argument.
        repository.sendRequest(param, ApiConstants.flightRoundwayList, repository.createHandler(repository.createCallback(subscriber), FlightRoundwayListResult.class, 0));
    }
}
