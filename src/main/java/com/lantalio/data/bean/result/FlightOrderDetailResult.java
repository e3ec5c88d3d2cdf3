/*
 * Top-level result for an order-detail request, extending BaseResult with one data field for the
 * detail payload. It also declares a tag and two service-type constants, 1 and 2.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class FlightOrderDetailResult extends BaseResult
{
    public static final String TAG = "FlightOrderDetailResult";

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    public FlightOrderDetailResult$FlightOrderDetailData data;

    public static final int SERVICE_TYPE_SEND = 1;

    public static final int SERVICE_TYPE_RECEIVE = 2;

}
