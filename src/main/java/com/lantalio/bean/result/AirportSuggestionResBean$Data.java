/*
 * Holds the list of airports returned in the data field of an airport suggestion response.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.city.Airport;

import java.util.ArrayList;

public class AirportSuggestionResBean$Data
{
    public ArrayList<Airport> airportResults;
}
