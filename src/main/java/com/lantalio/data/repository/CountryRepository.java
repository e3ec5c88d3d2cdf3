/*
 * Repository for the country list: fetchCountry returns an Observable backed by CountrySubscriber,
 * which sends the interCountry request each time the Observable is subscribed.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.CountryApi;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: 国家仓库
 */
public final class CountryRepository extends RequestManager implements CountryApi {

	public CountryRepository(Context context, JsonProcessor jsonProcessor) {
		super(context, jsonProcessor);
	}

	@Override
	public rx.Observable<CountryResult> fetchCountry(BaseParam baseParam) {
		// Nothing is sent here; the request waits for a subscriber.
		return rx.Observable.create(new CountrySubscriber(this, baseParam));
	}
}
