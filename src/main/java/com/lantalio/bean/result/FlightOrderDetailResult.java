/*
 * Top-level flight order detail response extending BaseResult, whose data field holds the orders
 * and builds the payment inputs.
 */
package com.lantalio.bean.result;

import com.lantalio.patch.model.response.BaseResult;

/**
 * 机票订单详情
 */
public class FlightOrderDetailResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    public static final String TAG = "FlightOrderDetailResult";

    public FlightOrderDetailResult$FlightOrderDetailData data;

}
