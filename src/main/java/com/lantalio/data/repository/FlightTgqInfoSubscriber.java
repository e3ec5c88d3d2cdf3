/*
 * On each subscription, sends the request named by ApiConstants.flightOtaInfo through
 * FlightInfoRepository, with a handler that parses FlightTgqInfoResult and version 0.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 查询tgq订单信息Feed
 */
final class FlightTgqInfoSubscriber implements Observable.OnSubscribe {

    final FlightInfoRepository repository;

    final BaseParam param;

	FlightTgqInfoSubscriber(FlightInfoRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void call(Object object) {
		// Throws ClassCastException if a receives anything other than rx.Subscriber.
		final rx.Subscriber subscriber = (rx.Subscriber) object;
		// The param passes unchanged; only the request name and the result class set this apart
		// from FlightOtaDetailSubscriber.
		repository.sendRequest(param, ApiConstants.flightOtaInfo,
				repository.createHandler(repository.createCallback(subscriber), FlightTgqInfoResult.class, 0));
	}
}
