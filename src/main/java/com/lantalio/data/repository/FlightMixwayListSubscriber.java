/*
 * Sends the mixway flight list request whenever its Observable is subscribed, using the stored
 * repository and param.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightMixwayListResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 获取混合航线列表Feed
 */
final class FlightMixwayListSubscriber implements Observable.OnSubscribe {

    /**
     * Supplies createCallback, createHandler and sendRequest; all three are called on this same
     * instance.
     */
    final FlightListRepository repository;

    final BaseParam param;

    FlightMixwayListSubscriber(FlightListRepository repository, BaseParam baseParam) {
        this.repository = repository;
        this.param = baseParam;
    }

    @Override
    public void call(Object object) {
        // Throws ClassCastException unless call is given an rx.Subscriber.
        final rx.Subscriber subscriber = (rx.Subscriber) object;
        // The callback wrapping the subscriber goes into a handler that parses
        // FlightMixwayListResult with version 0.
        repository.sendRequest(param, ApiConstants.flightMixwayList, repository.createHandler(repository.createCallback(subscriber), FlightMixwayListResult.class, 0));
    }
}
