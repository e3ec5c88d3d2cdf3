package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryCodeResult;

/**
 * Country code lookup; the CountryCodeResult arrives through the returned rx.Observable.
 */
public interface CountryCodeApi {
    rx.Observable<CountryCodeResult> fetchCountryCode(BaseParam param);
}
