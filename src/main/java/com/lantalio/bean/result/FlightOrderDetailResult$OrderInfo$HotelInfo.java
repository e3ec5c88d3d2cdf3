/*
 * Hotel details attached to a flight order: name, date, address, phone, detail text and a
 * single-person supplement price.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderInfo$HotelInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    //酒店信息
    public String name;
    public String date;
    public String address;
    public String phone;
    public String detail;
    //价格
    public String singlePersonSupplement;
}
