/*
 * Holds an address as lists of province, city and county entries, plus postcode and street
 * strings.
 */
package com.lantalio.data.bean;

import java.util.List;

public class Address {
    public List<Province> province;
    public List<City> city;
    public List<County> county;
    public String postcode;
    public String street;
}
