package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.bean.request.LocationReqBean;
import com.lantalio.data.bean.result.LocationResult;
import com.lantalio.data.net.ApiConstants;

import qunar.sdk.location.QLocation;
import qunar.sdk.location.QunarGPSLocationListener;

/**
 * Turns a location fix into latitude and longitude strings and sends them to the cityLoc endpoint
 * through the data loader.
 */
final class CityLocationListener
    implements QunarGPSLocationListener
{

    @Override
    public final void onReceiveLocation(QLocation qlocation)
    {
        LocationReqBean locationreqbean = new LocationReqBean();
        // String.valueOf on a double keeps every significant digit, so 39.9042 is sent as
        // "39.9042".
        locationreqbean.latitude = String.valueOf(qlocation.getLatitude());
        locationreqbean.longitude = String.valueOf(qlocation.getLongitude());
        activity.dataLoader.request(locationreqbean, ApiConstants.cityLoc, LocationResult.class, 6);
    }

    final CityActivity activity;

    CityLocationListener(CityActivity cityactivity)
    {
        activity = cityactivity;
    }
}
