package com.lantalio.data.bean.result;

import com.lantalio.utils.CommonUtils;

import java.io.Serializable;

/**
 * @description 航班航线数据City
 * 
 */
public class FlightSuggestCityResult$City implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String arrCity;

    public String arrCityCode;

    public String arrCountry;

    public String cityLabel;

    public String code;

    public String country;

    public String displayname;

    public String nameZh;

    public boolean valid;

    /**
     * canClick starts as true and type starts as 0 unless changed.
     */
    public boolean canClick = true;

    public int type = 0;

    /**
     * Stores the code through CommonUtils.convertCityCode rather than as given; writing code
     * directly skips that step.
     */
    public void setCode(String s)
    {
        code = CommonUtils.convertCityCode(s);
    }
}
