/*
 * Serializable payload holding the list of Country entries for a country result.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryResult$FlightPassengerCountryData implements Serializable{
	private static final long serialVersionUID = 1L;
    public ArrayList<Country> countries;	
}
