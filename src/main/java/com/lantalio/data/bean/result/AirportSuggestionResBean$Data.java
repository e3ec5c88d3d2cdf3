/*
 * Holds the list of Airport objects carried inside an airport suggestion result.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.city.Airport;

import java.util.ArrayList;

public class AirportSuggestionResBean$Data {
    public ArrayList<Airport> airportResults;
}
