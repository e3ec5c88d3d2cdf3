/*
 * A BaseResult carrying one LocationData, with its city record and address details.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class LocationResult extends BaseResult {

	public LocationResult$LocationData data;

	private static final long serialVersionUID = 1L;
}
