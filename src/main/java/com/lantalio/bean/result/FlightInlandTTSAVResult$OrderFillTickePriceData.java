/*
 * Outbound and return ticket prices as doubles, plus priceDescType, all starting at zero until
 * assigned.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$OrderFillTickePriceData implements Serializable {
        private static final long serialVersionUID = 1L;
        public double goTicketPrice = 0;
        public double backTicketPrice = 0;
        public int priceDescType = 0;
    }
