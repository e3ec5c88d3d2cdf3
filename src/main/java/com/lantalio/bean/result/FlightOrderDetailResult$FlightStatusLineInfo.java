/*
 * Progress bar data: bar labels, the current bar index, a countdown value and expiry text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$FlightStatusLineInfo implements Serializable {
    public String[] bars;
    public int barindex;
    public long countdown;
    public String expiredText;
}
