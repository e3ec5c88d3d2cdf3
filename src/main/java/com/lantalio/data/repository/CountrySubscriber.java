/*
 * On each subscription, call casts the argument to rx.Subscriber, wraps it through createCallback
 * and createHandler with CountryResult and version 0, and sends the interCountry request with the
 * stored param.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryResult;
import com.lantalio.data.net.ApiConstants;

import rx.Observable;

/**
 * Description: 国家Feed
 */
final class CountrySubscriber implements Observable.OnSubscribe {

	final CountryRepository repository;

	final BaseParam param;

	CountrySubscriber(CountryRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void call(Object object) {
		// An argument that is not an rx.Subscriber fails this cast with ClassCastException.
		final rx.Subscriber subscriber = (rx.Subscriber) object;
		repository.sendRequest(param, ApiConstants.interCountry,
				repository.createHandler(repository.createCallback(subscriber), CountryResult.class, 0));
	}
}
