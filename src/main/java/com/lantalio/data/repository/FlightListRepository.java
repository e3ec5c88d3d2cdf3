/*
 * Repository for flight list searches with two request kinds: fetchMixwayList and
 * fetchRoundwayList each return a lazy Observable whose subscriber class sends the mixway or
 * roundway list request for the given param.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightMixwayListResult;
import com.lantalio.data.bean.result.FlightRoundwayListResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.FlightListApi;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: FlightList Repository
 */
public final class FlightListRepository extends RequestManager implements FlightListApi {
	public FlightListRepository(Context context, JsonProcessor jsonProcessor) {
		super(context, jsonProcessor);
	}

	@Override
	public rx.Observable<FlightMixwayListResult> fetchMixwayList(BaseParam baseParam) {
		return rx.Observable.create(new FlightMixwayListSubscriber(this, baseParam));
	}

	@Override
	public rx.Observable<FlightRoundwayListResult> fetchRoundwayList(BaseParam baseParam) {
        // Uses the roundway subscriber, whose result class is FlightRoundwayListResult; nothing is
        // sent until subscription.
        return rx.Observable.create(new FlightRoundwayListSubscriber(this, baseParam));
	}

}
