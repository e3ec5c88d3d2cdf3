/*
 * When the GPS location request times out, this callback asks the city screen to show its search
 * tip instead of waiting for a fix.
 */
package com.lantalio.presentation.ui.activity.flight;

import qunar.sdk.location.QunarGPSLocationTimeoutCallback;

final class CityLocationTimeoutListener
    implements QunarGPSLocationTimeoutCallback
{

    @Override
    public final void locationTimeOutCallback()
    {
        activity.showSearchUselessTip();
    }

    final CityActivity activity;

    CityLocationTimeoutListener(CityActivity cityactivity)
    {
        activity = cityactivity;
    }
}
