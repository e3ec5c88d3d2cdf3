/*
 * Data part of the city suggestion result: a flat list of cities plus one country group of cities.
 */
package com.lantalio.data.bean.result;

import java.util.List;

/**
 * @description 获取航班航线数据data
 * 
 */
public class FlightSuggestCityResult$FlightSuggestCityData
{
    private static final long serialVersionUID = 1L;

    public List<FlightSuggestCityResult$City> cities;

    public FlightSuggestCityResult$Country country;
}
