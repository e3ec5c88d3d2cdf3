/*
 * Serializable record for one flight segment. It holds carrier and airline names and codes, flight
 * number, cabin, plane type, departure and arrival city, airport, code, terminal, date and time,
 * duration, fees, meal and display labels. Many strings are initialised to "" while others start
 * null, so checks must match each field's own default. A few setters store values under
 * alternative names into existing fields. The full company name goes through fullName rather than
 * the fullCompany field. The DisplayObj field is transient and is lost on serialization.
 */
package com.lantalio.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class FlightInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean alreadyBuy;
    public String airCompanyCode;
    /**
     * Starts as "" so an unset code reads empty instead of null, unlike airCompanyCode above it.
     */
    public String airCode = "";
    public String airlineName;
    public String airlineCode;
    public String mainAirlineCode;
    public String mainAirlineName;
    public String mainAirlineShortName;
    public String mainFlightNo;
    public String airlineShortName;
    public String shortName = "";
    public String flightNo;
    public String name = "";
    public String cabin;
    public String cabin_desc;
    public int stops;
    public String stopNotice;
    public int fewTicket;
    public String planeType;
    /**
     * planeType, planType and planetype are three distinct fields. Only planType, with
     * planeTypeFull, defaults to "".
     */
    public String planType = "";
    public String planeTypeFull = "";
    public String planetype;
    public String carrier = "";

    public String childFuelTax;
    public String childConstructionFee;
    public String childCabin;
    public String mainCarrier = "";
    public String mainCarrierShortName = "";
    public String mainCarrierName = "";
    public String mainCarrierMinPrice;
    public String depCity;
    public boolean domesticSegment = false;
    public String depAirport;
    public String depAirportShort = "";
    public String depAirportCode;
    public String depDate;
    public String depTime;
    public String shortDeptAirport;
    public String arrAirport;
    public String arrAirportShort = "";
    public String arrAirportCode;
    public String arrCity;
    public String arrDate;
    public String arrTime;
    public String shortArriAirport;
    public String duration;
    public String flightTime;
    public String flightTimeDesc;
    public String crossDay;
    public String crossDayDesc;
    public String crossDays;
    public String planeFullType;
    public String shortCompany;
    public String airwaysLogo = "";
    public String com;
    public String scom;
    public String shareAirLine;
    public String shareAirShortName;
    public String arf = "";
    public String tof = "";
    public String stopCity;
    public String stopsDesc;
    public String meal;
    public String mealNotice;

    /** 来源商家简称 */
    public String shortCarrier = "";
    /** 机建费 */
    public String constructionFee;
    /** 燃油费 */
    public String fuelTax;

    /** 出发机场 简码 */
    public String depCode = "";
    /** 到达机场 简码 */
    public String arrCode = "";

    /** 出发机场航站楼 */
    public String depTerminal;
    /** 到达机场航站楼 */
    public String arrTerminal;

    /** 正确率 */
    public String correct;

    //航延
    public String lateTime;
    /**
     * 增加日期,0时表示不需要显示,>0时表示增加几日
     */
    public String addDays;

    public String distance;
    public String label;
    public int labelColor;
    public String tripTypeText;
    public int tripTypeTextColor;
    /** 是否有餐食 */
    public boolean haveMeal;
    public String zhiji;
    //机场信息
    public String arrApCode;
    public String arrApFull;
    public String depApCode;
    public String depApFull;

    //卖点标签
    public TitleInfo titleInfo;
    /*航班出发日期-周X*/
    public String depTimeArea;
    public String arrTimeArea;
    public String stopDesc;
    public String cabinDesc;
    /**
     * 城市航班是否支持值机
     * 1 支持
     * 其他 不支持
     */
    public String isCheckIn;
    public boolean isShareFlight;

    /** 换乘提示语 */
    public String transInfoText;

    /** 上层处理所用的实例 */
    public transient DisplayObj displayObj;
    // 预估起飞时间(非精准起飞时间)
    public String fuzzyFlightTime;
    // 预估起飞时间上午下午
    public String fuzzyDepTimeArea;
    // 预估到达飞时间
    public String fuzzyArrTimeArea;
    public String priceAboutLabel;
    public String tip;
    public String minPrice = "";
    public String touristPrice = "";

    /**
     * Reads fullName, not fullCompany, so a value written straight into the fullCompany field is
     * not returned here.
     */
    public String getFullCompany() {
        return fullName;
    }

    /**
     * Copies a non-empty argument into fullName. A null or empty argument is ignored and the
     * previous value stays. The fullCompany field is never written.
     */
    public void setFullCompany(String fullCompany) {
        if (!TextUtils.isEmpty(fullCompany)) {
            this.fullName = fullCompany;
        }
    }

    /**
     * Backing field for getFullCompany and setFullCompany.
     */
    public String fullName;
    /**
     * Separate from fullName, and the full-company accessors never touch it.
     */
    public String fullCompany;

    public String cangwei;

    /**
     * Selling-point label for a segment: icon, color and title, all strings.
     */
    public static class TitleInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String icon;

        public String color;

        public String title;

    }

    /**
     * Per-segment display state for upper layers. Its int fields read 0 until set, which for index
     * coincides with the no-transfer value.
     */
    public static class DisplayObj implements Serializable {

        private static final long serialVersionUID = 1L;

        public boolean isFirstWay;

        public String transInfo;
        /**
         * 满足情况
         */
        public int count;
        /**
         * 交通方式
         */
        public int type;
        /**
         * 是否展示whichWayIcon
         */
        public boolean isShowWayIcon;

        public String whichWayIcon;

        public String whichWayText;
        /**
         * 转机了几次，如果没换乘，直接返回0
         */
        public int index;

        public int agentCount;

    }

    /**
     * Stores the argument in depAirportShort. Despite the parameter name, the depApCode field is
     * left unchanged.
     */
    public void setDa(String depApCode) {
        this.depAirportShort = depApCode;

    }

    /**
     * Stores the value under the setter name depcode into depCode.
     */
    public void setDepcode(String depCode) {
        this.depCode = depCode;

    }

    /**
     * Stores the value under the setter name arrcode into arrCode.
     */
    public void setArrcode(String arrCode) {
        this.arrCode = arrCode;
    }

    /**
     * Stores the argument in arrAirportShort. The arrApCode field is left unchanged.
     */
    public void setAa(String arrApCode) {
        this.arrAirportShort = arrApCode;

    }

    /**
     * Stores the English short airline name in shortCarrier.
     */
    public void setAirwaysShortEnName(String airwaysShortEnName) {
        this.shortCarrier = airwaysShortEnName;

    }
}
