package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.InlandBookingResult;
import com.lantalio.data.bean.result.PassengerNameValidateResult;

/**
 * Booking flow calls, each taking a BaseParam; order detail has a plain and an extra variant.
 */
public interface BookingApi {
    // 填写订单接口
    rx.Observable<BookingResult> fetchBooking(BaseParam param);
    // 国内填写订单
    rx.Observable<InlandBookingResult> fetchInlandBooking(BaseParam param);
    // 订单详情
    rx.Observable<FlightOrderDetailResult> fetchOrderDetail(BaseParam param);
    /**
     * Same result type as fetchOrderDetail, so both responses can be handled alike.
     */
    rx.Observable<FlightOrderDetailResult> fetchOrderDetailExtra(BaseParam param);
    // 姓名校验接口
    rx.Observable<PassengerNameValidateResult> fetchPassengerNameValidate(BaseParam param);
}
