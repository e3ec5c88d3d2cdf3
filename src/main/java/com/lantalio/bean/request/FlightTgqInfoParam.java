/*
 * Request parameters for a tgq information lookup: flight type, an international flag, dates,
 * flight and policy identifiers, price strings, airports and an index.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class FlightTgqInfoParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public int flightType;

    public boolean isInter;

    public String depDate;
    public String retDate;

    public String policyId;
    public String flightNo;
    public String domain;
    public String extInfo;
    public String realFlightKey;
    public String printPrice;// 票面价
    public String maxSellPrice;// pp最大价格
    public String minSellPrice;// pp最小价格
    public String discount;// 折扣
    public String tag;
    public String key;
    /**
     * adultCabin is the only field that defaults to an empty string; every other string here
     * starts null.
     */
    public String adultCabin = "";
    public int index;
    public String wrapperId;
    public String depTime;
    public String deptAirport;
    public String arrAirport;

}
