/*
 * Payment-type entry built by setPayTypeList for code 10, holding a list of Coupon records plus
 * strings for an account phone, a URL and one coupon's vendor, number and amounts.
 */
package com.lantalio.pay;

import java.util.List;

public class PayInfo$CouponPayTypeInfo extends PayInfo$PayTypeInfo
{
    private static final long serialVersionUID = 1L;
    public List<PayInfo$Coupon> couponList;
    public String accountPhone;
    public String httpsPayURL;
    public String cAvailableAmount;
    public String cCouponVenderId;
    public String cCouponNo;
    public String cCouponPayAmount;
}
