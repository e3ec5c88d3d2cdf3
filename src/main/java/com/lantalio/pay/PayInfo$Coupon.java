/*
 * One coupon record listed in CouponPayTypeInfo.couponList, with the amounts and the start and end
 * dates of its usage window all held as strings.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$Coupon implements Serializable
{
    private static final long serialVersionUID = 1L;
    public String venderId;
    public String couponNo;
    public String availableAmount;
    public String useStartDate;
    public String useEndDate;
    public String couponName;
    public String couponAmount;
}
