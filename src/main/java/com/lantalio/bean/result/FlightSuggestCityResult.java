/*
 * Wraps the city suggestion data in the common result type.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class FlightSuggestCityResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    public FlightSuggestCityResult$FlightSuggestCityData data;
}
