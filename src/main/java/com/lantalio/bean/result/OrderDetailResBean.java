/*
 * Holds the prepay order detail: booking and multi-order types, sub-orders, main wrapper id,
 * totals in the visible currency and in RMB, batch sequence, selected index, currency data and pay
 * info. Each field except mainPayInfo has a getter and a setter here. The comments state the
 * flightType values 0 to 5 and the oneBillType values 0 to 3, but no code here checks those
 * ranges.
 */
package com.lantalio.bean.result;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.bean.payment.OrderInfo;

/**
 * 填写页和预支付前,获取机票套餐酒店的各种支持类型,以及处理结果
 * 
 * 
 */
public class OrderDetailResBean {

    /**
     * 该次预订类型，0为机票套餐酒店都支持，1为只支持机票，2为只支持套餐，3为只支持酒店，4为套餐酒店支持，5为只支持套餐
     */
    private int flightType;

    /**
     * 一票多单类型，0为非一票多单，1为机票组合套餐，2为机票组合酒店，3为机票组合套餐酒店
     */
    private int oneBillType;

    /**
     * 不同子订单信息
     */
    private OrderInfo[] orderInfos;

    /**
     * 付款时的主单标识符
     */
    private String mainWrapperId;

    /**
     * 付款时最后的总金额（注意是国内支付）单位为人味币
     */
    private String MainRmbTotalPrice;

    /**
     * 机票套餐酒店的总金额(可见币种)
     */
    private String mainTotalPrice;

    /**
     * payinfo用到的标识，用1-n依次替代0以后。
     */
    private String batchSeq;

    /**
     * 选择哪一个子订单
     */
    private int selectOrderIndex;

    /**
     * 用户选择的订单币种
     */
    private String currency;

    /**
     * 用户选择的币种对应的符号
     */
    private String currencySign;

    /**
     * express的币种
     */
    private String language;

    /**
     * payinfo信息
     */
    private JSONObject mainPayInfo;

    /**
     * Returns the stored array itself, and the setter keeps the caller's array, so changes to its
     * elements are seen on both sides.
     */
    public OrderInfo[] getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(OrderInfo[] orderInfos) {
        this.orderInfos = orderInfos;
    }

    public String getMainWrapperId() {
        return mainWrapperId;
    }

    public void setMainWrapperId(String mainWrapperId) {
        this.mainWrapperId = mainWrapperId;
    }

    public String getMainRmbTotalPrice() {
        return MainRmbTotalPrice;
    }

    /**
     * The field name starts with a capital letter, so the parameter does not shadow it and the
     * assignment needs no this.
     */
    public void setMainRmbTotalPrice(String mainRmbTotalPrice) {
        MainRmbTotalPrice = mainRmbTotalPrice;
    }

    public String getMainTotalPrice() {
        return mainTotalPrice;
    }

    public void setMainTotalPrice(String mainTotalPrice) {
        this.mainTotalPrice = mainTotalPrice;
    }

    public int getFlightType() {
        return flightType;
    }

    public void setFlightType(int flightType) {
        this.flightType = flightType;
    }

    public int getOneBillType() {
        return oneBillType;
    }

    public void setOneBillType(int oneBillType) {
        this.oneBillType = oneBillType;
    }

    public String getBatchSeq() {
        return batchSeq;
    }

    public void setBatchSeq(String batchSeq) {
        this.batchSeq = batchSeq;
    }

    public int getSelectOrderIndex() {
        return selectOrderIndex;
    }

    public void setSelectOrderIndex(int selectOrderIndex) {
        this.selectOrderIndex = selectOrderIndex;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
