/*
 * Request parameters for the version update call, holding one int version that reads 0 unless set.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

/**
 * Description: 版本更新接口
 */

public class UpdateParam extends BaseParam {

	public static final String TAG = "UpdateParam";

	private static final long serialVersionUID = 1L;
	public int version;

}
