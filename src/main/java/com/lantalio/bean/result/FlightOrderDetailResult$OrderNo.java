/*
 * One order number entry of OrderInfoNew: main, sub, distribution and site ids, per-order prices,
 * apply notice and lock flag, confirmation text and preauth flag.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderNo implements Serializable {
    private static final long serialVersionUID = 1L;
    //logo
    public String logo;
    //主订单号
    public String mainNo;
    //子订单号
    public String subNo;
    //分销订单号
    public String qorderId;
    //站内唯一id
    public String orderId;
    //单个价格
    public String newPrice;
    public String newRawPrice;
    public String applyNotice;
    //是否是锁票
    public boolean isApply;
    public String unConfirmContent;
    public boolean isPreauth;
}
