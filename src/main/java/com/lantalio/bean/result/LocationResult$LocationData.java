/*
 * Location payload: address details plus a suggestion-city entry.
 */
package com.lantalio.bean.result;

public class LocationResult$LocationData {

    private static final long serialVersionUID = 1L;

    public LocationResult$AddressDetail addressDetail;

    public FlightSuggestCityResult$City locDetail;

}
