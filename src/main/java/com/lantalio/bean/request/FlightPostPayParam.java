/*
 * Post-payment request identifying an order by number, mobile and OTA type.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class FlightPostPayParam extends BaseParam {
	public String mobile;
	public String orderNo;
	public int otaType;
	public boolean isPreauth;
}
