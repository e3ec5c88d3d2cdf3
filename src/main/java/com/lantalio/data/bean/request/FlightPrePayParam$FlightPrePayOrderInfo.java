/*
 * Serializable per-order payment entry listed in FlightPrePayParam.orderInfos, holding order ids,
 * wrapper and domain pairs for order and business, price strings with currency, order time, OTA
 * type and a preauthorization flag.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

public class FlightPrePayParam$FlightPrePayOrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String domain;

    public String wrapperid;
    
    public String domainForBiz;
    
    public String wrapperidForBiz;

    public String orderid;

    public String totalPrice;
    
    public String currencyCode;

    public String price;

    public String qorderid;

    public String orderRawPrice;

    public String totalRawPrice;
    
    public String orderTime;
    
    public int otaType;
    
    public boolean isPreauth;
    
    public String moneyTypeView;

    public String extparams;
}
