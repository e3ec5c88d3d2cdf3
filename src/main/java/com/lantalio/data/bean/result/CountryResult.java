/*
 * BaseResult subclass carrying the Country list; UPDATE_TIME evaluates to
 * "CountryResult_UPDATE_TIME", built from the class's simple name.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class CountryResult extends BaseResult {
	private static final long serialVersionUID = 1L;
	public CountryResult$FlightPassengerCountryData data;
	public static final String UPDATE_TIME = CountryResult.class.getSimpleName() + "_UPDATE_TIME";
	
}
