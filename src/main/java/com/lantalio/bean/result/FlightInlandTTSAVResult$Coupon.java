/*
 * One coupon offered with the quote: integer type, amount and maxCount, plus its name, its two
 * scope strings and its couponId.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$Coupon implements Serializable {

        private static final long serialVersionUID = 1L;
        public int type;
        
        public int amount;
        
        public int maxCount;
        
        public String name;

        public String productScope;

        public String tagScope;
        
        public String couponId;
    }
