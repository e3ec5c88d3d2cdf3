/*
 * Wraps the booking and order-submit endpoints as lazy RxJava Observables. Each method captures
 * its BaseParam. On every subscription it casts the subscriber, wraps it, and calls the inherited
 * sendRequest with a fixed endpoint and a callback that parses the reply into the declared result
 * class. fetchInlandBooking and fetchBooking share mergedTtsAvBooking and differ only in result
 * class, while the two submit methods share a result class and differ in endpoint. No request is
 * sent until subscribe, and each new subscriber triggers its own request.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.InlandBookingResult;
import com.lantalio.data.bean.result.PassengerNameValidateResult;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.BookingApi;
import com.lantalio.presentation.mvp.RequestManager;

import rx.Observable;

public final class BookingRepository extends RequestManager implements BookingApi {

  public BookingRepository(Context context, JsonProcessor client) {
    super(context, client);
  }

  @Override
  public rx.Observable<InlandBookingResult> fetchInlandBooking(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        // The argument is cast to rx.Subscriber without a check. Any other type throws ClassCastException
        // here, before any request is sent.
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        // This is the same endpoint that fetchBooking uses. Only the class the reply is parsed
        // into differs, so the method the caller picks decides the result type.
        sendRequest(param, ApiConstants.mergedTtsAvBooking, createCallback(wrapSubscriber(subscriber), InlandBookingResult.class, 0));
      }
    });
  }
  @Override
  public rx.Observable<BookingResult> fetchBooking(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        sendRequest(param, ApiConstants.mergedTtsAvBooking, createCallback(wrapSubscriber(subscriber), BookingResult.class, 0));
      }
    });
  }
  /**
   * param is final so that the anonymous OnSubscribe can capture it, and the same param object is
   * reused on every subscription.
   */
  @Override
  public rx.Observable<FlightOrderDetailResult> submitOrder(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        // This uses the same result class as submitInlandOrder but a different endpoint:
        // mergedTtsSubmit rather than mergedInnerTtsSubmit.
        sendRequest(param, ApiConstants.mergedTtsSubmit, createCallback(wrapSubscriber(subscriber), FlightOrderDetailResult.class, 0));
      }
    });
  }
  @Override
  public rx.Observable<FlightOrderDetailResult> submitInlandOrder(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        sendRequest(param, ApiConstants.mergedInnerTtsSubmit, createCallback(wrapSubscriber(subscriber), FlightOrderDetailResult.class, 0));
      }
    });
  }
  @Override
  public rx.Observable<PassengerNameValidateResult> fetchPassengerNameValidate(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        // Sends the param to interValidatePinyin and parses the reply as
        // PassengerNameValidateResult. As with the other methods, resubscribing repeats the
        // request.
        sendRequest(param, ApiConstants.interValidatePinyin, createCallback(wrapSubscriber(subscriber), PassengerNameValidateResult.class, 0));
      }
    });
  }

}
