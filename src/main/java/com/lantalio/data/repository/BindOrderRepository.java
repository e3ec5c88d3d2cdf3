/*
 * Exposes order-binding calls as lazy RxJava Observables. On each subscription, fetchBindOrder and
 * fetchOrderList cast the subscriber, wrap it, and send the captured param to a fixed endpoint
 * through the inherited sendRequest, with a callback that parses the reply into the declared
 * result class. clearBindFlag writes to the local cache instead of the network. Nothing runs until
 * subscribe, and every further subscription repeats the work.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BindOrderResult;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.OrderApi;
import com.lantalio.presentation.mvp.RequestManager;
import com.lantalio.utils.CacheUtils;

import rx.Observable;

public final class BindOrderRepository extends RequestManager implements OrderApi {

  public BindOrderRepository(Context context, JsonProcessor client) {
    super(context, client);
  }

  @Override
  public rx.Observable<BindOrderResult> fetchBindOrder(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        // This runs once per subscription, so two subscribers send two requests to
        // ucLinkLocalOrder.
        sendRequest(param, ApiConstants.ucLinkLocalOrder, createCallback(wrapSubscriber(subscriber), BindOrderResult.class, 0));
      }
    });
  }

  @Override
  public rx.Observable<OrderListResult> fetchOrderList(final BaseParam param) {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        rx.Subscriber subscriber = (rx.Subscriber) arg;
        sendRequest(param, ApiConstants.flightOrderListV3, createCallback(wrapSubscriber(subscriber), OrderListResult.class, 0));
      }
    });
  }

  @Override
  public rx.Observable clearBindFlag() {
    return rx.Observable.create(new Observable.OnSubscribe() {
      @Override
      public void call(Object arg) {
        // Resets the cached "is_bind" flag to false each time this Observable is subscribed, and
        // sends no request.
        CacheUtils.putBoolean("is_bind", false);
      }
    });
  }
}
