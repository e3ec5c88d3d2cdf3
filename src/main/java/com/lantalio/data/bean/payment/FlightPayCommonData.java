package com.lantalio.data.bean.payment;

import java.io.Serializable;

public class FlightPayCommonData implements Serializable{
    
    private static final long serialVersionUID = 1L;
    /**
     * Amounts, including totalRawPrice, are strings. Parse them before any arithmetic.
     */
    public String amount;
    public String prenum;
    public String mobile;
    public String currencyCode;
    public String syscode;
    public String orderNo;
    public String qOrderId;
    public int otaType;
    public String extparams;
    public String wrapperId;
    public String mainWrapperId;
    /**
     * 当前订单币种总价
     */
    public String totalRawPrice;
    public boolean isPreauth;
    public String domain;
    public String ttsSource;

}
