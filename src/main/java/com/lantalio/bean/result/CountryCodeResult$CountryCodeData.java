/*
 * Payload of CountryCodeResult: a list of CountryPrenumInfo entries together with the integer ver
 * delivered alongside them.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryCodeResult$CountryCodeData implements Serializable {

        private static final long serialVersionUID = 1L;
        
        public ArrayList<CountryPrenumInfo> countryPrenumInfos;

        public int ver;

}
