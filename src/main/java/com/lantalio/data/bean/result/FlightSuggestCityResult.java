/*
 * BaseResult that carries the city suggestion data, which is a city list and a country group.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

/**
 * Airport city selector
 */
public class FlightSuggestCityResult extends BaseResult {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    public FlightSuggestCityResult$FlightSuggestCityData data;
}
