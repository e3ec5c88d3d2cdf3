/*
 * Content, price and notice strings for a single coupon code entry.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$CouponCode implements Serializable {
    private static final long serialVersionUID = 1L;

    public String content;
    public String price;
    public String notice;
}
