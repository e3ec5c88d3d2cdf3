/*
 * Request parameters for a verification code, typed by a TYPE constant, with phone prefix and
 * mobile.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class OrderQueryVCodeParam extends BaseParam {
	private static final long serialVersionUID = 1L;

	/** 订单查询 */
	public static final int TYPE_ORDER_QUERY = 1;

	/** 退改签 */
	public static final int TYPE_TGQ = 2;

	/**
	 * TYPE_PAY is 5; this class defines no codes 3 or 4.
	 */
	public static final int TYPE_PAY = 5;

	public int type;
	
	public String contactPrenum;
	
	/** 如果是订单详情查询订单，不要传 */
	public String mobile;
}
