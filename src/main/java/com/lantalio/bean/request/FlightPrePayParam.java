/*
 * Pre-payment request extending BasePrePayParam: a list of per-order entries, pay type, vendor,
 * card and plugin details, extra info strings and the wrapper and domain used for payment.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BasePrePayParam;

import java.util.List;

public class FlightPrePayParam extends BasePrePayParam{

    private static final long serialVersionUID = 1L;

    public List<FlightPrePayParam$FlightPrePayOrderInfo> orderInfos;

    public String payType;

    public String pvendorid;

    /**
     * When never set this reads 0, which equals FROM_DETAIL, so a caller coming from order
     * submission must set FROM_SUBMIT explicitly.
     */
    public int from;
    
    // 来自详情为0，来自下单为1
    public static final int FROM_DETAIL = 0;
    public static final int FROM_SUBMIT = 1;

    public String bankId;
    public String cardNo;
    public String pluginPayType;
    public String extparams;
    public String bizExtraInfo;
    public String orderExtraInfo;

    public boolean confirmNoCheck;
    public String contactPrenum;

    public String payWrapperId;
    public String mainWrapperId;
    public String payDomain;
}
