package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryResult;
import com.lantalio.data.net.ApiConstants;

import rx.d_2;

/**
 * Description: 国家Feed
 */
final class CountrySubscriber implements d_2 {

	final CountryRepository repository;

	final BaseParam param;

	CountrySubscriber(CountryRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void a(Object object) {
		final rx.k subscriber = (rx.k) object;
		// Uses interCountry, the country list key, not the prenumList key used for country codes;
		// the reply is bound to CountryResult.class.
		repository.sendRequest(param, ApiConstants.interCountry,
				repository.createHandler(repository.createCallback(subscriber), CountryResult.class, 0));
	}
}
