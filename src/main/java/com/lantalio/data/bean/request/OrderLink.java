/*
 * Order reference with phone and order id preset to empty strings, plus domain, OTA type, refer
 * and phone prefix; BindLocalOrderParam carries a list of these.
 */
package com.lantalio.data.bean.request;

public class OrderLink {

    private static final long serialVersionUID = 1L;

    public static final String TAG = "OrderLink";

    /**
     * 订单手机号
     */
    public String phone = "";

    /**
     * 订单编号
     */
    public String qorderid = "";

    public String domain;

    public int otaType;

    public int refer;

    public String contactPrenum;
}
