/*
 * Exposes two flight-info fetches as RxJava Observables whose subscription logic lives in separate
 * OnSubscribe classes, each given this repository and the param. Nothing runs until subscribe, and
 * each subscription runs that object's call again.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.FlightTgqApi;
import com.lantalio.presentation.mvp.RequestManager;

public final class FlightInfoRepository extends RequestManager implements FlightTgqApi {

  public FlightInfoRepository(Context context, JsonProcessor client) {
    super(context, client);
  }

  @Override
  public rx.Observable<FlightTgqInfoResult> fetchTgqInfo(final BaseParam param) {
    // The same OnSubscribe instance serves every subscriber of this Observable.
    return rx.Observable.create(new FlightTgqInfoSubscriber(this, param));
  }
  @Override
  public rx.Observable<FlightOtaDetailResult> fetchOtaDetail(final BaseParam param) {
    return rx.Observable.create(new FlightOtaDetailSubscriber(this, param));
  }
}
