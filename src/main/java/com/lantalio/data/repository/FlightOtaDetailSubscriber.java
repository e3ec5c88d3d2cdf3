/*
 * Subscription action used with FlightInfoRepository: call casts the subscriber, builds a callback
 * and a handler expecting FlightOtaDetailResult with version 0, and sends the flightOtaList
 * request with the stored param.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 查询航班订单详情
 */
final class FlightOtaDetailSubscriber implements Observable.OnSubscribe {

    final FlightInfoRepository repository;

    final BaseParam param;

	FlightOtaDetailSubscriber(FlightInfoRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void call(Object object) {
		// Fails with ClassCastException if the argument is not an rx.Subscriber.
		final rx.Subscriber subscriber = (rx.Subscriber) object;
		repository.sendRequest(param, ApiConstants.flightOtaList,
				repository.createHandler(repository.createCallback(subscriber), FlightOtaDetailResult.class, 0));
	}
}
