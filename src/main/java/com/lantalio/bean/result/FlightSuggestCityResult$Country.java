/*
 * Groups cities under one country name for city suggestions.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightSuggestCityResult$Country implements Serializable {

    private static final long serialVersionUID = 1L;

    /*
     * json
     */
    public String nameZh;

    /*
     * json
     */
    public List<FlightSuggestCityResult$City> cities;
}
