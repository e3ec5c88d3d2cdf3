package com.lantalio.flight.api;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;

import qunar.sdk.pay.core.base.SdkParam;

/**
 * Synchronous, unlike the other APIs: both methods return their value directly, not through
 * rx.Observable.
 */
public interface LocalOrderApi {
    FlightNewLocalOrderInfoList.LocalOrderInfo findLocalOrderInfo(String orderNo);
    SdkParam createPayParam(String from,
                                  String orderNo,
                                  String payType,
                                  String serialNumber);
}
