/*
 * Holds routes with a currency code and sign, plus a final link to the OtaListResBean given at
 * construction.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.Route;

import java.util.List;

public class OtaListResBean$Data {
	public List<Route> routes;
	public String currency;
	public String currencySign;
	// 所属的结果对象
	final OtaListResBean owner;

	public OtaListResBean$Data(OtaListResBean bean) {
		owner = bean;
	}
}
