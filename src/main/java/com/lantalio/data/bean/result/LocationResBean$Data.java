/*
 * Holds an airport and a final reference to the LocationResBean passed at construction.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.city.Airport;

public class LocationResBean$Data {
	public Airport airport;
	// 所属的结果对象
	final LocationResBean owner;

	public LocationResBean$Data(LocationResBean bean) {
		owner = bean;
	}
}
