/*
 * Mixed-way list query extending FlightListParam with the sub-segment being bought: its position,
 * endpoints, departure date and times, plus a total price and a child-price flag kept as the
 * string "0" by default.
 */
package com.lantalio.bean.request;

public class FlightMixwayListParam extends FlightListParam {


    private static final long serialVersionUID = 1L;
    
    public int lowPrice = 1;
    /**
     * 第几段航班(0开始，0代表第1段，1代表第2段)
     */
    public int buyFlightPosition = 0;
    /**
     * 此次查询购买的子段出发地
     */
    public String buyDepCity = "";
    /**
     * 此次查询购买的子段目的地
     */
    public String buyArrCity = "";
    
    public String buyDepDate = "";
    
    public String buyDepTime = "";
    
    public String buyArrTime = "";
    public String totalPrice;

    public String hasChildPrice = "0";
}
