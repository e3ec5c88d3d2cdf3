/*
 * Flight status for an order: a control flag, status text, its color code, and whether the flight
 * is international.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$FlightStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    //状态控制位
    public int statusCtlFlag;
    public String flightStatus;
    //文字颜色
    public int flightStatusColorCode;
    //是否国际航班
    public boolean interFlightStatus;

}
