/*
 * One add-on product offered with a fare: grouping and type codes, a title, the price as text, a
 * default count, an alert tip and extra JSON.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$Product implements Serializable{

        private static final long serialVersionUID = 1L;

        public int groupType;

        public String title;

        public String price;

        public int defaultCount;

        public String alertTip;

        /**
         * Starts as true, so a product stays choosable unless it is set to false.
         */
        public boolean choosable = true;

        public int productType;
        
        public int sellTripType;
        
        public String extraJson;
    }
