package com.lantalio.flight.api;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.CountryResult;

/**
 * Country list lookup; the CountryResult arrives through the returned rx.a_2.
 */
public interface CountryApi {
    rx.a_2<CountryResult> fetchCountry(BaseParam param);
}
