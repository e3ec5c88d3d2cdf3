package com.lantalio.data.bean.payment;

import com.lantalio.data.bean.pay.outer.model.BasePayData;
import com.lantalio.data.bean.request.FlightPrePayParam;

import java.util.List;
import com.lantalio.data.bean.request.FlightPrePayParam$FlightPrePayOrderInfo;

public abstract class FlightBasePayData extends BasePayData{
	/**
	 * Each subclass builds its own list of pre-pay order entries.
	 */
	public abstract List<FlightPrePayParam$FlightPrePayOrderInfo> genFlightPrePayOrderInfo();
}
