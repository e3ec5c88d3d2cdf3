/*
 * Round-trip list request that extends FlightListParam with the return date, outbound flight
 * details and second-leg city codes. buildFountFlightInfo copies a chosen FlightInfo into the
 * nested foutFlightInfo. Because the inherited clone is shallow, a cloned param shares the same
 * foutFlightInfo object.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.FlightInfo;

public class FlightRoundwayListParam extends FlightListParam {

    private static final long serialVersionUID = 1L;

    /**
     * 去程选择的航班
     */
    public FlightRoundwayListParam$FoutFlightInfo foutFlightInfo;

    public String backDate;

    public String fretFlightNo;//返程航班号

    public String goShortName;//去程那个国内采取机票公司缩写

    public String retTimeArea;//返程国内时间段范围起始

    public String arrCity2;//国内往返arrCity2参数

    public String depCity2;

    public String foutAirlineCode;//去程航班的航空公司代码

    public String foutFlightNo;

    public String totalPrice;

    public String foutSearchId;

    public String foutFlightArrDate;

    public String foutFlightArrTime;

    public String hasChildPrice;

    public String chosenNotice;

    /**
     * Creates foutFlightInfo on first use, then overwrites seven fields from flightInfo, mapping
     * depCity, depDate and depTime to the dept names. A null flightInfo leaves the object empty or
     * unchanged, and searchId is never touched.
     */
    public void buildFountFlightInfo(FlightInfo flightInfo) {
        if (foutFlightInfo == null) {
            foutFlightInfo = new FlightRoundwayListParam$FoutFlightInfo();
        }
        if (flightInfo != null) {
            foutFlightInfo.arrTime = flightInfo.arrTime;
            foutFlightInfo.arrCity = flightInfo.arrCity;
            foutFlightInfo.deptCity = flightInfo.depCity;
            foutFlightInfo.deptDate = flightInfo.depDate;
            foutFlightInfo.arrDate = flightInfo.arrDate;
            foutFlightInfo.deptTime = flightInfo.depTime;
            foutFlightInfo.shortName = flightInfo.shortName;
        }
    }
}
