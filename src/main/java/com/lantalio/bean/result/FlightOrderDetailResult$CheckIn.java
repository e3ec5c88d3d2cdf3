/*
 * Carries check-in data for one order: a numeric flag, begin time, description, a scheme string,
 * counter and notice text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$CheckIn implements Serializable {
    private static final long serialVersionUID = 1L;

    public int cflag;
    public String cbeginTime;
    public String cdesc;
    // rn参数
    public String checkInScheme;

    /**
     * 值机柜台
     */
    public String checkInCounter;
    /**
     * 值机提示
     */
    public String checkinNotic;
}
