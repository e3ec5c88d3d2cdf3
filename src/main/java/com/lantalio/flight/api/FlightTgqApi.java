package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.bean.result.FlightTgqInfoResult;

/**
 * Declares fetchTgqInfo and fetchOtaDetail, each taking a BaseParam and emitting its own typed
 * result through an rx.Observable.
 */
public interface FlightTgqApi {
    rx.Observable<FlightTgqInfoResult> fetchTgqInfo(BaseParam param);
    rx.Observable<FlightOtaDetailResult> fetchOtaDetail(BaseParam param);
}
