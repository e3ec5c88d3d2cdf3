/*
 * Detail request for one flight, keyed by flightKey and realFlightKey, with route, dates, carrier
 * short names, price type and cabin type. Several trailing fields marked as not logged carry
 * client state, such as list filters and list position, and they start null or 0 when unset.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.fligthlist.FlightListFilter;

import java.util.List;

public class FlightOtaDetailParam extends BaseParam {

    public String transCity;

    public String flightKey;

    public String realFlightKey;

    public String dep;

    public String arr;

    public String goDate;

    public String backDate;

    public String mainCarrierShortName1;

    public String mainCarrierShortName2;

    public String minPrice;

    public String cabinType;

    public int priceType;

    /**
     * 是否为国内
     * 1:国内
     * 2:国际
     */
    public int isInland;

    public int routeType;

    public int localFromSource; //不走日志

    public String searchId;//不走日志

    public List<FlightListFilter> allFilters;//不走日志 用于加载详情时 构建下一次列表筛选参数

    public String feedLog;

    public String hasChildPrice;

    public int buyFlightPosition;//不走日志 刚求的列表位置，便于填写收藏机票的arj字段
}
