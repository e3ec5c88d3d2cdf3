/*
 * Flight list payload extending FlightListData with a TrendPrice, string minimum prices for the
 * current, previous and next day, a tips string, and a TrendPriceItem list named
 * noFlightTrendPrice.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FlightListData;
import com.lantalio.data.bean.TrendPrice;
import com.lantalio.data.bean.TrendPriceItem;

import java.util.ArrayList;

public class FlightMixwayListResult$FlightMixwayListData extends FlightListData {

	private static final long serialVersionUID = 1L;

	public TrendPrice trendPrice;
	
	/**
	 * 航线上所有去程航班的最低价
	 */
	public String nowMinPrice;

	/**
	 * 前一天该航线所有去程航班的最低价
	 */
	public String preMinPrice;

	/**
	 * 后一天该航线所有去程航班的最低价
	 */
	public String nextMinPrice;

	/**
	 * 航班停售前显示的最低价
	 */
	public String tips;
	
	public ArrayList<TrendPriceItem> noFlightTrendPrice;
	
}
