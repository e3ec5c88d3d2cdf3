/*
 * Serializable price entry of the booking data. The adult and child prices and taxes, their
 * converted variants and the prefer price are strings that start as "" rather than null unless
 * they are set.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$PriceInfo implements Serializable
{

    public String adultPrice = "";

    public String adultTax = "";

    public String childPrice = "";

    public String childTax = "";

    public String convertAdultPrice = "";

    public String convertChildPrice = "";

    public String convertAdultTax = "";

    public String convertChildTax = "";

    public String title;

    public String priceAboutLabel;

    // 是否支持优惠比例
    public boolean isSupportPrefer;

    // 用户优惠比例
    public String preferPrice = "";
}
