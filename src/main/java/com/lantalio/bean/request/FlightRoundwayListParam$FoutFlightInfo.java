/*
 * Serializable snapshot of the chosen outbound flight: cities, dates, times, carrier short name
 * and search id, all as strings.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class FlightRoundwayListParam$FoutFlightInfo implements Serializable{
    public String arrTime;
    public String arrCity;

    public String deptCity;
    public String deptDate;

    public String deptTime;

    public String searchId;
    public String arrDate;
    public String shortName;
}
