/*
 * Airport found by reverse geocoding.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.city.Airport;

public class LocationResBean$Data {
    public Airport airport;
}
