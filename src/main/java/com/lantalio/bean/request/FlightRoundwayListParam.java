/*
 * Round-trip list query extending FlightListParam with the chosen outbound flight: its search id,
 * flight numbers, airline, arrival date and time, plus the return date, total price and child or
 * split-ticket flags. buildFountFlightInfo copies an outbound FlightInfo into the nested
 * foutFlightInfo record.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.FlightInfo;

public class FlightRoundwayListParam extends FlightListParam{

	private static final long serialVersionUID = 1L;

	// 单程向量id
	public String foutSearchId;

	// 向量
	public FlightRoundwayListParam$FoutFlightInfo foutFlightInfo;

	public String foutFlightNo;

    public String fretFlightNo;
	
	// 返程日期
	public String backDate;
	
	public String foutAirlineCode;
	
	public String foutFlightArrDate;
	
    public String foutFlightArrTime;
    
    public String totalPrice;

    //是否是儿童票
    public String hasChildPrice;
    

    public String depCity2;
    
    public String arrCity2;
    
    public String goShortName;

    public String retTimeArea;

    /**true为儿童**/
    public boolean choseChild;

    public String chosenNotice;

    //是否是分开出票
    public boolean isPart;

    /**
     * 用去程航班信息填充 foutFlightInfo
     */
    public void buildFountFlightInfo(FlightInfo flightInfo) {
        // Creates the holder on first use, so after this call foutFlightInfo is non-null even when
        // flightInfo is null.
        if (foutFlightInfo==null) {
            foutFlightInfo = new FlightRoundwayListParam$FoutFlightInfo();
        }

        // A null flightInfo leaves earlier values untouched; otherwise seven fields are
        // overwritten, with depCity, depDate and depTime going to deptCity, deptDate and deptTime,
        // and searchId is never set here.
        if (flightInfo != null) {
            foutFlightInfo.arrTime = flightInfo.arrTime;
            foutFlightInfo.arrCity = flightInfo.arrCity;
            foutFlightInfo.deptCity = flightInfo.depCity;
            foutFlightInfo.deptDate = flightInfo.depDate;
            foutFlightInfo.arrDate = flightInfo.arrDate;
            foutFlightInfo.deptTime = flightInfo.depTime;
            foutFlightInfo.shortName= flightInfo.shortName;
        }
    }
}
