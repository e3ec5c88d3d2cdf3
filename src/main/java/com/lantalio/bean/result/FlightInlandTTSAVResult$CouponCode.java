/*
 * Coupon-code entry of CouponInfo, holding notice, price and content, all as plain strings.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$CouponCode implements Serializable {
        private static final long serialVersionUID = 1L;
        public String notice;
        public String price;
        public String content;
    }
