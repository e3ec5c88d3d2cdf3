/*
 * A BaseResult whose payload is a single Data object holding an airport.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class LocationResBean extends BaseResult {

	public LocationResBean$Data data;
}
