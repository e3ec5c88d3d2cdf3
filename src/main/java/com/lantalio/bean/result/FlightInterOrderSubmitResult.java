/*
 * Top-level wrapper of the international order submission response; the order details arrive in
 * data.
 */
package com.lantalio.bean.result;

import com.lantalio.patch.model.response.BaseResult;

/**
 * 
 * 国际机票提单结果
 * 
 * 
 */
public class FlightInterOrderSubmitResult extends BaseResult {

	public static final String TAG = "FlightInterOrderSubmitResult";

	private static final long serialVersionUID = 1L;
	// json
	public FlightInterOrderSubmitResult$FlightInterOrderSubmitData data;
}
