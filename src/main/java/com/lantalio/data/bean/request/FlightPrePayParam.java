/*
 * Payment request built on BasePrePayParam that lists one FlightPrePayOrderInfo per order, plus
 * payment type, wrapper ids, bank, card and contact fields. The from field holds FROM_DETAIL or
 * FROM_SUBMIT, which are 0 and 1, so a from that is never set reads as FROM_DETAIL. isSecondPay
 * and the other int fields likewise start at 0.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BasePrePayParam;

import java.util.List;

/**
 * 支付请求
 */
public class FlightPrePayParam extends BasePrePayParam {

    public static final int FROM_DETAIL = 0;

    public static final int FROM_SUBMIT = 1;

    private static final long serialVersionUID = 1L;

    public List<FlightPrePayParam$FlightPrePayOrderInfo> orderInfos;

    public String payType;

    public String mainWrapperId;

    public String payWrapperId;

    // 金盟专用付款对象
    public String pvendorid;

    public String cardNo;

    // 标识第二次购买大头针业务
    public int isSecondPay;

    public String payDomain;

    public String contactPhone;

    // 指定使用该接口的是从详情点卡券“订单提交”button过来的还是从submit提交接口过来的
    public int from;

    // 银联快捷、卡通支付
    public String pluginPayType;

    public String bankId;

    public String orderExtraInfo;

    public String bizExtraInfo;

    public String contactPrenum;

    public String extparams;

    public boolean confirmNoCheck;

}
