/*
 * Abstract flight pay data: subclasses build the common pay fields and the per-order pre-pay list
 * on demand.
 */
package com.lantalio.bean.payment;

import com.lantalio.bean.request.FlightPrePayParam;
import com.lantalio.pay.outer.model.BasePayData;

import java.util.List;

public abstract class FlightBasePayData extends BasePayData {
    private static final long serialVersionUID = 1L;
    public abstract FlightPayCommonData genFlightPayCommonData();
    public abstract List<FlightPrePayParam.FlightPrePayOrderInfo> genFlightPrePayOrderInfo();
}
