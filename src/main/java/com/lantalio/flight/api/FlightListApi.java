/*
 * Declares fetchMixwayList and fetchRoundwayList, each taking a BaseParam and delivering its own
 * typed list result through an rx.Observable.
 */
package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.FlightMixwayListResult;
import com.lantalio.data.bean.result.FlightRoundwayListResult;

public interface FlightListApi {
    rx.Observable<FlightMixwayListResult> fetchMixwayList(BaseParam param);
    rx.Observable<FlightRoundwayListResult> fetchRoundwayList(BaseParam param);
}
