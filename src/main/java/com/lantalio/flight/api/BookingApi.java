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
    // 提交订单
    rx.Observable<FlightOrderDetailResult> submitOrder(BaseParam param);
    /**
     * Same result type as submitOrder, so both responses can be handled alike.
     */
    rx.Observable<FlightOrderDetailResult> submitInlandOrder(BaseParam param);
    // 姓名校验接口
    rx.Observable<PassengerNameValidateResult> fetchPassengerNameValidate(BaseParam param);
}
