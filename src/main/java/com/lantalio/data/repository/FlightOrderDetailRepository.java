/*
 * Repository for flight order details: fetchOrderDetail returns an Observable that, on each
 * subscription, sends the order detail request through FlightOrderDetailSubscriber.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.FlightOrderDetailApi;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: 机票订单详情仓库
 */
public final class FlightOrderDetailRepository extends RequestManager implements FlightOrderDetailApi {
    public FlightOrderDetailRepository(Context context, JsonProcessor jsonProcessor) {
        super(context, jsonProcessor);
    }

    @Override
    public rx.Observable<FlightOrderDetailResult> fetchOrderDetail(BaseParam baseParam, int currentVersion) {
        // currentVersion is stored by the subscriber as lastVersion and passed on to createHandler
        // in place of the 0 that the other requests use.
        return rx.Observable.create(new FlightOrderDetailSubscriber(this, baseParam, currentVersion));
    }
}
