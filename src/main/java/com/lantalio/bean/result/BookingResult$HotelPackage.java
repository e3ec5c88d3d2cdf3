/*
 * Serializable hotel package details in the booking data: the hotel name plus integer counts and a
 * single-person supplement.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$HotelPackage implements Serializable
{
    // 酒店名称
    public String hotelName;
    // 酒店天数
    public int hotelDays;
    // 酒店间数
    public int hotelCount;
    // 单人差额
    public int singlePersonSupplement;
}
