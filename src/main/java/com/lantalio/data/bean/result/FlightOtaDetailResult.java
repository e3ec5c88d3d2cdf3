/*
 * BaseResult whose data field carries the vendor route detail payload.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class FlightOtaDetailResult extends BaseResult
{
    public FlightOtaDetailResult$FlightOtaDetailData data;
}
