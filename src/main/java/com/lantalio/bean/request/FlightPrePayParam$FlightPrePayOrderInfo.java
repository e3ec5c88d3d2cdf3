/*
 * One order entry in a pre-pay request: booking and business wrapper and domain ids, order ids,
 * total and raw price as strings with a currency code, OTA type and a preauth flag.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class FlightPrePayParam$FlightPrePayOrderInfo implements Serializable{

    private static final long serialVersionUID = 1L;

    public String wrapperid;


    public String domain;


    public String domainForBiz;


    public String wrapperidForBiz;


    public String orderid;


    public String qorderid;


    public String totalPrice;


    public String totalRawPrice;


    public String currencyCode;


    public int otaType;

    public String extparams;
    public boolean isPreauth;
}
