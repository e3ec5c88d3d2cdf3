/*
 * BaseResult subclass carrying BookingData; its passenger maximum of 9 is the fallback Cabin uses
 * on parse failure.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class BookingResult extends BaseResult {
	
	private static final long serialVersionUID = 1L;
	public BookingResult$BookingData data;
	public static final int DEFAULT_PASSENGERS_MAX_COUNT = 9;
}
