package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryCodeResult;

/**
 * Country code lookup; the CountryCodeResult arrives through the returned rx.a_2.
 */
public interface CountryCodeApi {
    rx.a_2<CountryCodeResult> fetchCountryCode(BaseParam param);
}
