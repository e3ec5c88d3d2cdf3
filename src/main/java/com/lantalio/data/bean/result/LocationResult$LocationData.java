/*
 * Pairs a FlightSuggestCityResult city record with its address details.
 */
package com.lantalio.data.bean.result;

public class LocationResult$LocationData {
	private static final long serialVersionUID = 1L;

	public FlightSuggestCityResult$City locDetail;
	public LocationResult$AddressDetail addressDetail;
}
