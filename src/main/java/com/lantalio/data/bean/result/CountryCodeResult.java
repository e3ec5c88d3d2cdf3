/*
 * BaseResult subclass whose data field carries the versioned CountryPrenumInfo list.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class CountryCodeResult extends BaseResult {
	
	private static final long serialVersionUID = 1L;
	
	public CountryCodeResult$CountryCodeData data;

}
