/*
 * Groups the available coupons with one coupon-code entry and a flag for showing the coupon hint
 * in a large font.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$CouponInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 是否大字体提示
     */
    public boolean isBigCoupon;
    public List<InlandBookingResult$Coupon> couponList;
    public InlandBookingResult$CouponCode couponCode;
}
