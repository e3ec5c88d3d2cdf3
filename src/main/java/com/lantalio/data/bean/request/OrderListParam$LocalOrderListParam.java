/*
 * Serializable local order entry holding order number, related order number and order time as
 * strings.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

public class OrderListParam$LocalOrderListParam implements Serializable {

    private static final long serialVersionUID = 1L;

    public String orderNo;

    public String relativeOrderNo;

    public String orderTime;
}
