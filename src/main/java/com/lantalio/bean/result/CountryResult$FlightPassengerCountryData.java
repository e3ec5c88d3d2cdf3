/*
 * Payload of CountryResult: a single list of Country entries and no other fields.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryResult$FlightPassengerCountryData implements Serializable {

        private static final long serialVersionUID = 1L;

        public ArrayList<Country> countries;

}
