package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryResult;

/**
 * Country list lookup; the CountryResult arrives through the returned rx.Observable.
 */
public interface CountryApi {
    rx.Observable<CountryResult> fetchCountry(BaseParam param);
}
