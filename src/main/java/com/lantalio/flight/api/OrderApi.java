package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BindOrderResult;
import com.lantalio.data.bean.result.OrderListResult;

public interface OrderApi {
    rx.Observable<OrderListResult> fetchOrderList(BaseParam param);
    rx.Observable<BindOrderResult> fetchBindOrder(BaseParam param);
    /**
     * Raw rx.Observable with no parameter; callers must cast the emitted value.
     */
    rx.Observable clearBindFlag();
}
