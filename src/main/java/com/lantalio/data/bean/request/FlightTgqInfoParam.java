/*
 * Request describing one flight fare by flight number, airports, dates, wrapper, domain and keys,
 * with price, discount and cabin details. adultCabin starts as an empty string, and flightType 0,
 * 1 or 2 distinguishes one-way, round-trip outbound and round-trip return.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

public class FlightTgqInfoParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public String depTime;

    public String depDate;

    public String arrAirport;

    public String deptAirport;

    public String flightNo;

    public String printPrice;

    public String discount;

    public String retDate;

    public String wrapperId;

    public String domain;

    public String extInfo;

    public String key;

    public String realFlightKey;

    public String adultCabin = "";

    public String minSellPrice;

    public String maxSellPrice;

    public boolean isInter;

    public String tag;

    public String policyId;

    public int index;

    public int flightType;//0,去程,1,往返去程,2往返返程

}
