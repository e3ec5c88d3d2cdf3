/*
 * Serializable carrier of the order number, amount, wrapper and domain ids, currency and contact
 * fields for a flight payment; amounts are kept as strings.
 */
package com.lantalio.bean.payment;

import java.io.Serializable;

public class FlightPayCommonData implements Serializable {

	public String orderNo;
	public String amount;// 价格总计
	public String mainWrapperId;// 主单id
	public String wrapperId;
	public String domain;
	public String currencyCode;// 币种
	public int otaType;
	public String syscode;
	public String extparams;
	public String ttsSource; // TTS调用来源
	public String mobile;
	public String prenum;// 预订前置手机号
	public String totalRawPrice;
	public boolean isPreauth;
	public String qOrderId;
}
