/*
 * BaseResult subclass whose data field carries the succlist and faillist payload.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class BindOrderResult extends BaseResult{

	private static final long serialVersionUID = 1L;
	public BindOrderResult$TTSOrderLinkData data;
	
}
