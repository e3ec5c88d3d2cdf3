/*
 * One flight leg shown on the pay page: logo and its color value, airports and terminals,
 * departure date and time, and time-range text for fuzzy flights.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$FlightInfo4Pay implements Serializable {
    private static final long serialVersionUID = 1L;
    public String logo;
    //航线样式值
    public int logoColor;
    public String depAirport;
    public String arrAirport;
    public String depTerminal;
    public String arrTerminal;
    public String depTime;
    public String depDate;
    //起飞时间区间
    public String fuzzyDepTimeArea;
    //到达时间区间
    public String fuzzyArrTimeArea;
    //飞行时间
    public String fuzzyFlightTime;
}
