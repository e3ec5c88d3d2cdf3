/*
 * Serializable snapshot of the chosen outbound flight;
 * FlightRoundwayListParam.buildFountFlightInfo fills every field except searchId, which must be
 * set separately.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

/**
 * 去程选择的航班
 */
public class FlightRoundwayListParam$FoutFlightInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String deptCity;

    public String arrCity;

    public String deptTime;

    public String arrTime;

    public String deptDate;

    public String arrDate;

    public String shortName;

    public String searchId;
}
