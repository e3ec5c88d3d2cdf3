/*
 * Wraps the location data in the common result type.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class LocationResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public LocationResult$LocationData data;

}
