/*
 * Countdown settings for an order: whether it shows, its type, remaining seconds and tip text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$CountDown implements Serializable {
    /**
     * 是否展示
     */
    public boolean show;
    public int type;
    public int seconds;
    public String tip;
}
