/*
 * Order detail response kept in private fields, most with a matching getter and setter pair. It
 * holds an OrderInfo array, the main wrapper id, currency, currency sign and language. It also
 * holds the flight type, the main total price both in RMB and in the order currency, the bill
 * type, a batch sequence and a selected order index. Prices are stored as strings exactly as set,
 * with no parsing or formatting here.
 */
package com.lantalio.data.bean.result;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.data.bean.payment.OrderInfo;

public class OrderDetailResBean {

	/**
	 * The setter stores the array reference it is given, and the getter returns that same
	 * reference, so element changes made on either side are seen by both.
	 */
	private OrderInfo[] orderInfos;

	private String mainWrapperId;
	private String currency;
	private String currencySign;
	private String language;
	private int flightType;
	/**
	 * The field name is capitalised; setMainRmbTotalPrice assigns it without this because its
	 * parameter name differs from the field in case.
	 */
	private String MainRmbTotalPrice;
	private String mainTotalPrice;
	private int oneBillType;  //1:原始单 || 2:改签后的订单
	private String batchSeq;

	/**
	 * Nothing here checks this against the length of orderInfos, so code that indexes the array
	 * with it must check the range itself.
	 */
	private int selectOrderIndex;
	private JSONObject mainPayInfo;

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
