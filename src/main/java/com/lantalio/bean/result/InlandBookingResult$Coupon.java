/*
 * One coupon offer: scope strings, a name, a type code, an amount whose unit depends on that type,
 * and a daily use limit per ID.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$Coupon implements Serializable {
    private static final long serialVersionUID = 1L;

    public String couponId;
    public String tagScope;
    public String productScope;
    public String name;
    /**
     * 1:人民币 2:积分
     */
    public int type;
    /**
     * ,优惠券金额（人民币:分,积分:个）
     */
    public int amount;
    /**
     * 规则:一个ID一天最大使用数量
     */
    public int maxCount;
}
