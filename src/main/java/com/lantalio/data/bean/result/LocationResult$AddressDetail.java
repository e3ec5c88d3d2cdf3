/*
 * Plain address parts, from continent down to street_number and district, all kept as strings.
 */
package com.lantalio.data.bean.result;

public class LocationResult$AddressDetail {
	private static final long serialVersionUID = 1L;
	public String continent;
	public String country;
	public String province;
	public String city ;
	public String street;
	public String street_number;
	public String district;
}
