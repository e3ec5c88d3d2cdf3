package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.net.ApiConstants;

import rx.d_2;

/**
 * Description: 查询航班订单详情
 */
final class FlightOtaDetailSubscriber implements d_2 {

    final FlightInfoRepository repository;

    final BaseParam param;

	FlightOtaDetailSubscriber(FlightInfoRepository repository, BaseParam param) {
		this.repository = repository;
		this.param = param;
	}

	@Override
	public void a(Object object) {
		final rx.k subscriber = (rx.k) object;
		// Uses flightOtaList with FlightOtaDetailResult.class; the 0 matches the other
		// subscribers, unlike FlightOrderDetailSubscriber, which passes a version.
		repository.sendRequest(param, ApiConstants.flightOtaList,
				repository.createHandler(repository.createCallback(subscriber), FlightOtaDetailResult.class, 0));
	}
}
