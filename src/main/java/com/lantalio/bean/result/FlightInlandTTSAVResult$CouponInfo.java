/*
 * Groups the coupon data for a quote: a list of Coupon, one CouponCode and the isBigCoupon flag.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightInlandTTSAVResult$CouponInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        public List<FlightInlandTTSAVResult$Coupon> couponList;

        public FlightInlandTTSAVResult$CouponCode couponCode;

        public boolean isBigCoupon;
    }
