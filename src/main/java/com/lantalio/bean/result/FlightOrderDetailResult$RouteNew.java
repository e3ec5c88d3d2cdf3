/*
 * One route of the pay page summary: title, probability text, subtitle, logo and color value, and
 * the flight legs it contains.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$RouteNew implements Serializable {
    private static final long serialVersionUID = 1L;
    //标题
    public String title;
    public String probability;
    //副标题
    public String subTitle;
    public String logo;
    //航线样式值
    public int logoColor;
    //航班信息
    public List<FlightOrderDetailResult$FlightInfo4Pay> flightInfos;
}
