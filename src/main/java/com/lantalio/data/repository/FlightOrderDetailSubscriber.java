/*
 * Sends the omOrderDetailV3 request on each subscription, building a handler for
 * FlightOrderDetailResult from the subscriber's callback.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 机票订单查询
 */
final class FlightOrderDetailSubscriber implements Observable.OnSubscribe {

    final FlightOrderDetailRepository repository;

    final BaseParam param;

    /**
     * Version handed to createHandler as its third argument; unlike the other subscribers here, it
     * is not fixed at 0 but comes from the caller.
     */
    final int lastVersion;

	FlightOrderDetailSubscriber(FlightOrderDetailRepository repository, BaseParam param, int lastVersion) {
		this.repository = repository;
		this.param = param;
		this.lastVersion = lastVersion;
	}

	@Override
	public void call(Object object) {
		final rx.Subscriber subscriber = (rx.Subscriber) object;
		repository.sendRequest(param, ApiConstants.omOrderDetailV3,
				repository.createHandler(repository.createCallback(subscriber), FlightOrderDetailResult.class, lastVersion));
	}
}
