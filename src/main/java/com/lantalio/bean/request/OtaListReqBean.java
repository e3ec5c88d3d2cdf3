/*
 * OTA list request keyed by airports, cities, dates, search id and flight key; currency starts as
 * "CNY" and language as "en" until a caller overwrites them.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class OtaListReqBean implements Serializable {
    public String dep;
    public String arr;
    public String goDate;
    public String backDate;
    public String depCity;
    public String arrCity;
    public String searchId;
    public String flightKey;
    public String currency = "CNY";
    public String language = "en";
    public String routeType;
    public int priceType;
}
