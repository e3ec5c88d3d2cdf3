/*
 * A BaseResult carrying one Data object of routes and currency.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class OtaListResBean extends BaseResult {

	public OtaListResBean$Data data;
}
