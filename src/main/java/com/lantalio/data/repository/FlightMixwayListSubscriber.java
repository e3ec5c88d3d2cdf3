package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightMixwayListResult;
import com.lantalio.data.net.ApiConstants;

import rx.d_2;

/**
 * Description: 获取混合航线列表Feed
 */
final class FlightMixwayListSubscriber implements d_2 {

    final FlightListRepository repository;

    final BaseParam param;

    FlightMixwayListSubscriber(FlightListRepository repository, BaseParam baseParam) {
        this.repository = repository;
        this.param = baseParam;
    }

    @Override
    public void a(Object object) {
        // Throws ClassCastException unless a is given an rx.k.
        final rx.k subscriber = (rx.k) object;
        // Uses flightMixwayList with FlightMixwayListResult.class and 0 as the last handler
        // argument.
        repository.sendRequest(param, ApiConstants.flightMixwayList, repository.createHandler(repository.createCallback(subscriber), FlightMixwayListResult.class, 0));
    }
}
