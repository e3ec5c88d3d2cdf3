/*
 * Locally kept data; a non-empty reserveDate takes priority in
 * FlightInlandTTSAVResult.getDepDateStr.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$LocalData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String reserveDate;
    }
