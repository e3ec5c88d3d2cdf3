/*
 * Holds the passenger country list of the response.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.result.Country;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightPassengerCountryResult$FlightPassengerCountryData implements Serializable{

    /** UID */
    private static final long serialVersionUID = 1L;
    public ArrayList<Country> countries;

}
