/*
 * Serializable group that holds a list of suggested cities under a nameZh label.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * 热门城市列表
 * 
 */
public class FlightSuggestCityResult$Country implements Serializable
{
    private static final long serialVersionUID = 1L;

    public List<FlightSuggestCityResult$City> cities;

    public String nameZh;
}
