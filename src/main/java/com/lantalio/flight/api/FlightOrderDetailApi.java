package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOrderDetailResult;

/**
 * Also Refreshable, so implementers must provide refresh() besides fetchOrderDetail.
 */
public interface FlightOrderDetailApi extends Refreshable {
    rx.a_2<FlightOrderDetailResult> fetchOrderDetail(BaseParam param, int tag);
}
