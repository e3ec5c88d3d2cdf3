/*
 * Wraps the passenger country list.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class FlightPassengerCountryResult extends BaseResult {

    /** UID */
    private static final long serialVersionUID = 1L;
    /**
     * Built from the simple class name, so it equals "FlightPassengerCountryResult_UPDATE_TIME",
     * and renaming the class changes this key.
     */
    public static final String UPDATE_TIME = FlightPassengerCountryResult.class.getSimpleName()+"_UPDATE_TIME";

    public FlightPassengerCountryResult$FlightPassengerCountryData data;

}
