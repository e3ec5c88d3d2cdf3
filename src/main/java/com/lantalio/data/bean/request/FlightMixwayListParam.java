/*
 * List request that extends FlightListParam with a total price string and a lowPrice that starts
 * at 0.
 */
package com.lantalio.data.bean.request;

public class FlightMixwayListParam extends FlightListParam {

    private static final long serialVersionUID = 1L;

    public String totalPrice;

    public int lowPrice = 0;

}
