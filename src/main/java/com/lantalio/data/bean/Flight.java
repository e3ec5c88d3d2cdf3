/*
 * Serializable flight-list entry. It bundles segment lists for go and back and two alternative
 * sources (finfo1, finfo2), price, tax and discount texts, transfer cities and notices, cross-day
 * counts, cabin and airline labels, and a read flag. Only getLastGoInfoSegment has logic. Its
 * fastjson annotation keeps it out of serialization, so the output gains no lastGoInfoSegment
 * property.
 */
package com.lantalio.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class Flight implements Serializable {
    /**
     * A fixed id lets previously serialized Flight objects still deserialize after compatible
     * field changes. Changing this number makes them fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 6270634963307802812L;
    public String flightKey;
    public List<FlightInfo> ginfos;
    public List<FlightInfo> binfos;
    public FlightInfo binfo1;
    public FlightInfo binfo2;
    public FlightInfo binfo;
    public FlightInfo go;
    public FlightInfo back;
    public String tag;
    public List<FlightInfo> finfo;
    /** 第一来源 */
    public List<FlightInfo> finfo1;
    /** 第二来源 */
    public List<FlightInfo> finfo2;

    public String minPrice;
    public String priceDesc;
    public String totalPrice;
    public String fewTicketStr;
    public String transNotice;
    /** 第一来源 transNotice */
    public String transNotice1;
    /** 第二来源 transNotice */
    public String transNotice2;
    public String[] transCities;
    public String[] transCities1;
    public String[] transCities2;
    public String extparams;
    public String crossDayDesc;
    public int crossDays;
    public int mixFewTicket;

    public int type;

    public int outCrossDays;

    public int retCrossDays;

    public String[] outTransCities;

    public String outTransNotice;

    public String[] retTransCities;

    public String retTransNotice;
    //<!-- 机型信息 -->
    public String mixPlaneFullType;
    
    public String taxNotice;
    public String totalTaxNotice;
    public int tax;
    public String chosenNotice;


    //国内 是否是共享航班
    public int mixCodeShare;

    /**
     * Not transient, so the read flag is kept when a Flight is serialized and restored.
     */
    public boolean isReaded; // 表示用户是否已经看过

    //去程的起降时间
    public String goFlightTime;

    //返程的起降时间
    public String backFlightTime;

    //起降时间
    public String flightTime;
    public String flightTime1;
    public String flightTime2;

    public String discountStr;

    public String priceAboutLabel;
    public String taxAboutLabel;
    public String transTime;
    public String transCity;
    public int crossDays1;
    public int crossDays2;


    // 舱位描述
    public String cabinDesc;
    
    /**
     * 舱位描述
     */
    public String seniorCabinDescNew;
    
    public String seniorMinPrice;
    public String saleStr;
    
    public String mixTofArf;
    
    /**
     * 混合航司全称
     */
    public String mixFlightName;
    
    /**
     * 混合航司Logo
     */
    public String mixLogo;

    /**
     * 获取最后一段去程的信息
     */
    @JSONField(serialize = false)
    public FlightInfo getLastGoInfoSegment() {
        // Returns the last element of ginfos, or null when ArrayUtils.isEmpty reports the list
        // empty. Example: with three go segments it returns ginfos.get(2).
        return ArrayUtils.isEmpty(ginfos) ? null : ginfos.get(ginfos.size() - 1);
    }
}
