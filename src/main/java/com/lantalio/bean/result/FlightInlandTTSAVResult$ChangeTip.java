/*
 * Change notice shown with the booking: a title and notice text, the int array colorIndexes and
 * the hasAirChange flag.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$ChangeTip implements Serializable{

        private static final long serialVersionUID = 1L;
        public String changeTitle;

        public String changeNotice;

        public int[] colorIndexes;
        
        public boolean hasAirChange;
    }
