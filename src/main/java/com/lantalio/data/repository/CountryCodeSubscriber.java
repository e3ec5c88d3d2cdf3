package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryCodeResult;
import com.lantalio.data.net.ApiConstants;

import rx.d_2;

/**
 * Description: 地区码Feed
 */
final class CountryCodeSubscriber implements d_2 {

    final CountryCodeRepository repository;

    final BaseParam param;

	CountryCodeSubscriber(CountryCodeRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void a(Object object) {
		// Throws ClassCastException unless a is given an rx.k.
		final rx.k subscriber = (rx.k) object;
		// prenumList is the country code list key; the reply is bound to CountryCodeResult.class
		// with 0 as the last argument.
		repository.sendRequest(param, ApiConstants.prenumList,
				repository.createHandler(repository.createCallback(subscriber), CountryCodeResult.class, 0));
	}
}
