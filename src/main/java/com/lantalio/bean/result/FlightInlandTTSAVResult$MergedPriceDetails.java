/*
 * Holds pdetailLayerText, the single text of the merged price-detail entry referenced from
 * NoteInfo.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$MergedPriceDetails implements Serializable{

        private static final long serialVersionUID = 1L;
        public String pdetailLayerText;
    }
