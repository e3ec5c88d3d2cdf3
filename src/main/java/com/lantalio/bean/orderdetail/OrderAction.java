/*
 * Serializable action-button bean: the int ACTION_ID_* and String ACTION_TYPE_* constants name
 * action codes, and the public fields carry one button's data.
 */
package com.lantalio.bean.orderdetail;

import java.io.Serializable;

public class OrderAction implements Serializable {

	/**
	 * Fixed so serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	public static final int ACTION_ID_OP_PAY = 1;
	public static final int ACTION_ID_OP_CANCLE = 2;

	public static final int ACTION_ID_OP_REFUND = 3;
	public static final int ACTION_ID_OP_LEAVE_HOTEL = 11;
	
	public static final int ACTION_ID_OP_SHARE_ORDER = 19;
	public static final int ACTION_ID_OP_READ_SHARE_ORDERS = 20;

	/**
	 * Action types are strings, unlike the int action ids.
	 */
	public static final String ACTION_TYPE_SHOW_DIALOG = "1";
	public static final String ACTION_TYPE_CALL_SERVER = "2";
	public static final String ACTION_TYPE_SHOW_NORMAL = "3";

	public String act;
	public int btnStatus;
	public String icon;
	public String labelHanding;
	public boolean vcode;
	public String menu;
	public String msg;
	public int actId;
	public String dialogBtnLabel;
	public String params;
	public boolean canClick;
	// 跳转逻辑
	public String scheme;
}
