/*
 * Subscription action for the country code request: when an Observable built from it is
 * subscribed, call turns the subscriber into a callback and then a handler, and sends the
 * prenumList request.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryCodeResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 地区码Feed
 */
final class CountryCodeSubscriber implements Observable.OnSubscribe {

    final CountryCodeRepository repository;

    final BaseParam param;

	CountryCodeSubscriber(CountryCodeRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void call(Object object) {
		// Throws ClassCastException unless call is given an rx.Subscriber.
		final rx.Subscriber subscriber = (rx.Subscriber) object;
		// The handler is told to parse CountryCodeResult and gets 0 as its last argument.
		repository.sendRequest(param, ApiConstants.prenumList,
				repository.createHandler(repository.createCallback(subscriber), CountryCodeResult.class, 0));
	}
}
