/*
 * Request parameters for binding local orders, with a user name, a uuid and a list of OrderLink
 * entries.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定本地订单
 */
public class BindLocalOrderParam extends BaseParam {

	private static final long serialVersionUID = 1L;
	
	public static final String TAG = BindLocalOrderParam.class.getName();

	public String uname = "";
	public String uuid = "";

	/**
	 * The list starts empty, not null, so callers can add links to it directly.
	 */
	public List<OrderLink> lolist = new ArrayList<OrderLink>();
}
