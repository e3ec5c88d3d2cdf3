package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOrderDetailResult;

/**
 * Fetches order detail through an rx.Observable, passing an int tag, and inherits refresh from
 * Refreshable.
 */
public interface FlightOrderDetailApi extends Refreshable {
    rx.Observable<FlightOrderDetailResult> fetchOrderDetail(BaseParam param, int tag);
}
