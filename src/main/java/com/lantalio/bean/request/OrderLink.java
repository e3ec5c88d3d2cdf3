/*
 * Plain record linking an order id to a phone, a refer code, a domain, an otaType and a phone
 * prefix.
 */
package com.lantalio.bean.request;

public class OrderLink {
	public static final String TAG = "OrderLink";

	private static final long serialVersionUID = 1L;
	/**
	 * qorderid and phone start empty rather than null.
	 */
	public String qorderid = "";
	public String phone = "";
	// 区分是否为本地产品下的订单，且由哪个本地app生成的订单
	public int refer;
	// 从下单接口获取，如果可以，用来查询列表时调接口
	public String domain;
	
	public int otaType;

	public String contactPrenum;
}
