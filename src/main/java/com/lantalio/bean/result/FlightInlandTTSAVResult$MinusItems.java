/*
 * One deduction line inside PriceInfos.minusItems: a key, an integer value and a display title.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$MinusItems implements Serializable{

        private static final long serialVersionUID = 1L;

        public String key;

        public int value;

        public String title;
    }
