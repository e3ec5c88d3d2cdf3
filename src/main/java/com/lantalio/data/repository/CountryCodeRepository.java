/*
 * Repository for country calling codes: fetchCountryCode wraps a CountryCodeSubscriber in an
 * Observable, so the prenumList request is only sent once something subscribes, and again for
 * every subscription.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryCodeResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.CountryCodeApi;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: 地区码仓库
 */
public final class CountryCodeRepository extends RequestManager implements CountryCodeApi {
    public CountryCodeRepository(Context context, JsonProcessor jsonProcessor) {
        super(context, jsonProcessor);
    }

	@Override
	public rx.Observable<CountryCodeResult> fetchCountryCode(BaseParam baseParam) {
		// The param is captured now and reused on every subscription.
		return rx.Observable.create(new CountryCodeSubscriber(this, baseParam));
	}
}
