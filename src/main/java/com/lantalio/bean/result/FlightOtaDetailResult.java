/*
 * Wraps the OTA detail data in the common result type.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class FlightOtaDetailResult extends BaseResult{
    public FlightOtaDetailResult$FlightOtaDetailData data;
}
