/*
 * Holds a client-side default date string for passengers, in yyyy-MM-dd form.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$LocalData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**    *** 预制时间***       */
    // 乘机人默认预制时间 格式：yyyy-MM-dd
    public String reserveDate;
}
