/*
 * Serializable entry for one local order, given by order number, related order number and order
 * time, all as strings.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class OrderListParam$LocalOrderListParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 本地订单号 */
    public String orderNo;
    /** 待对接订单号 */
    public String relativeOrderNo;
    /** 下单时间 */
    public String orderTime;
}
