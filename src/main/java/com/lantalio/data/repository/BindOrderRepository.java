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

import rx.d_2;

public final class BindOrderRepository extends RequestManager implements OrderApi {

  public BindOrderRepository(Context context, JsonProcessor client) {
    super(context, client);
  }

  @Override
  public rx.a_2<BindOrderResult> fetchBindOrder(final BaseParam param) {
    return rx.a_2.a(new d_2() {
      @Override
      public void a(Object arg) {
        // This is an unchecked cast. An argument of another type throws ClassCastException before
        // the request goes out.
        rx.k subscriber = (rx.k) arg;
        sendRequest(param, ApiConstants.ucLinkLocalOrder, createCallback(wrapSubscriber(subscriber), BindOrderResult.class, 0));
      }
    });
  }

  @Override
  public rx.a_2<OrderListResult> fetchOrderList(final BaseParam param) {
    return rx.a_2.a(new d_2() {
      @Override
      public void a(Object arg) {
        rx.k subscriber = (rx.k) arg;
        sendRequest(param, ApiConstants.flightOrderListV3, createCallback(wrapSubscriber(subscriber), OrderListResult.class, 0));
      }
    });
  }

  /**
   * Unlike the other methods, this sends no request. It ignores its argument and only stores false
   * under "is_bind" through CacheUtils.
   */
  @Override
  public rx.a_2 fetchLatestOrders() {
    return rx.a_2.a(new d_2() {
      @Override
      public void a(Object arg) {
        CacheUtils.putBoolean("is_bind", false);
      }
    });
  }
}
