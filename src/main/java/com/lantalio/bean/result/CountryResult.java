/*
 * Response wrapper for the country list.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class CountryResult extends BaseResult {
    
    private static final long serialVersionUID = 1L;

    /**
     * Evaluates to "CountryResult_UPDATE_TIME", so renaming the class changes this key.
     */
    public static final String UPDATE_TIME = CountryResult.class.getSimpleName() + "_UPDATE_TIME";

    public CountryResult$FlightPassengerCountryData data;

}
