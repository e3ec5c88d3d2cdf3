/*
 * One extra display block: a bigTitle followed by a list of Warn tips, each with its own text and
 * title.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightInlandTTSAVResult$ExtraDisplay implements Serializable {

        private static final long serialVersionUID = 1L;
        public String bigTitle;
        public List<FlightInlandTTSAVResult$Warn> tips;
    }
