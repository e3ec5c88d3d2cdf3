/*
 * Serializable travel plan made of vendors, go and back FlightInfo segment lists, a key for
 * fetching booking info, and a type matched against plan list types. It also holds logos, price,
 * total price, tax, transfer notices, highlight and title texts, and cross-day and departure-time
 * strings per direction. All fields are public. The getter and setter pairs read and write the
 * same fields with no checks, so field access and accessor access always agree.
 */
package com.lantalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class Route implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<Vendor> vendors;
    public List<FlightInfo> goInfos;
    public List<FlightInfo> backInfos;
    public String flightKey;//方案信息的key : 用于获取订舱信息
    public String flightType; //方案信息的类型： 用于与方案列表的类型匹配
    public String goLogo;// 去程方案中最低机票的航空公司logo
    public String backLogo;// 返程方案中最低机票的航空公司logo
    public String price;// 方案总价
    public String totalPrice;// 方案总价
    public String tax;// 税费
    public List<String> goTransNotice;// 去程转机提示
    public List<String> backTransNotice;// 返程转机提示
    public String highLight;//高亮信息
    public String notice;
    public String title;//tab的标题
    public String goCrossDay;
    public String backCrossDay;
    public String goFlightTime;  //  征程起飞时间
    public String backFlightTime;  //  返程起飞时间
    public String taxNotice   ;

    /**
     * Returns the stored list itself, so a caller that edits it edits this route's go segments.
     */
    public List<FlightInfo> getGoInfos() {
        return goInfos;
    }

    /**
     * Keeps the given reference rather than a copy, and accepts null.
     */
    public void setGoInfos(List<FlightInfo> goInfos) {
        this.goInfos = goInfos;
    }

    public List<FlightInfo> getBackInfos() {
        return backInfos;
    }

    public void setBackInfos(List<FlightInfo> backInfos) {
        this.backInfos = backInfos;
    }

    /**
     * Only price has an accessor pair. totalPrice is reached as a public field, and nothing keeps
     * the two equal.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Cross-day values are strings, so a caller needing a day count parses them itself.
     */
    public String getGoCrossDay() {
        return goCrossDay;
    }

    public void setGoCrossDay(String goCrossDay) {
        this.goCrossDay = goCrossDay;
    }

    public String getBackCrossDay() {
        return backCrossDay;
    }

    public void setBackCrossDay(String backCrossDay) {
        this.backCrossDay = backCrossDay;
    }

    public String getGoFlightTime() {
        return goFlightTime;
    }

    public void setGoFlightTime(String goFlightTime) {
        this.goFlightTime = goFlightTime;
    }

    public String getBackFlightTime() {
        return backFlightTime;
    }

    public void setBackFlightTime(String backFlightTime) {
        this.backFlightTime = backFlightTime;
    }
}
