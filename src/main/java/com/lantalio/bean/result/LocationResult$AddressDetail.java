/*
 * Address parts of a located position, from continent down to street number.
 */
package com.lantalio.bean.result;

public class LocationResult$AddressDetail {
    private static final long serialVersionUID = 1L;

    public String country;
    public String street_number;
    public String street;
    public String continent;
    public String province;
    public String district;
    public String city;

}
