/*
 * One accepted certificate type; FlightInlandTTSAVResult.isVerifyCardType compares this type field
 * against a passenger's type.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$CardType implements Serializable {
        private static final long serialVersionUID = 1L;
        
        public String type;
        public String name;
    }
