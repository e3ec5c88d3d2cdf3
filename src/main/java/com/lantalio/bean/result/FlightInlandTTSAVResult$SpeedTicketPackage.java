/*
 * Speed ticket package offer, held as three strings: title, description and price text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$SpeedTicketPackage implements Serializable {

        private static final long serialVersionUID = 1L;
        public String title;
        
        public String desc;
        
        public String price;
    }
