/*
 * One deduction line on the passenger page, made of a title, an int amount and a key.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$MinusItems implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 乘机人页面显示的顺序
     * 1-优惠券
     * 2-外部渠道红包
     * 3-零机积分的积分抵扣
     * 4-积分抵扣 6-积分抵扣
     */
    public String title;
    public int value;
    public String key;
}
