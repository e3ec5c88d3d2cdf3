package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BindOrderResult;
import com.lantalio.data.bean.result.OrderListResult;

public interface OrderApi {
    rx.a_2<OrderListResult> fetchOrderList(BaseParam param);
    rx.a_2<BindOrderResult> fetchBindOrder(BaseParam param);
    /**
     * Raw rx.a_2 with no parameter; callers must cast the emitted value.
     */
    rx.a_2 fetchLatestOrders();
}
