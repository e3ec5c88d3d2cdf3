/*
 * Wraps the domestic order-submit payload in the shared BaseResult envelope; the order fields live
 * in data.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

/** 国内预定单 */
public class FlightOrderSubmitResult extends BaseResult{
    private static final long serialVersionUID = 1L;
    public static final String TAG = "FlightOrderSubmitResult";

    public FlightOrderSubmitResult$FlightOrderSubmitData data;
}
