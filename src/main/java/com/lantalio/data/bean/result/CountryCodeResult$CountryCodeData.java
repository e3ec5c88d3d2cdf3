/*
 * Serializable payload pairing an int ver with the list of CountryPrenumInfo entries.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryCodeResult$CountryCodeData implements Serializable{
	private static final long serialVersionUID = 1L;
	public int ver;
	public ArrayList<CountryPrenumInfo> countryPrenumInfos;
}
