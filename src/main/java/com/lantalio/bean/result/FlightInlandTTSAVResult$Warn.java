/*
 * One tip inside ExtraDisplay.tips: text and title strings plus the integers tripType and
 * tripColor.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$Warn implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;
        public String title;
        public int tripType;
        public int tripColor;

    }
