/*
 * Suggestion payload: a matched country and a flat city list.
 */
package com.lantalio.bean.result;

import java.util.List;

public class FlightSuggestCityResult$FlightSuggestCityData {

    private static final long serialVersionUID = 1L;

    /*
     * json
     */
    public FlightSuggestCityResult$Country country;

    /*
     * json
     */
    public List<FlightSuggestCityResult$City> cities;
}
