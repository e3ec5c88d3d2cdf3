/*
 * Base activity that owns a location facade tied to its lifecycle, with the activity itself
 * receiving the location callbacks. The facade is created in onCreate with stateBundle and paused
 * and resumed along with the activity. It is also saved with the instance state and stopped in
 * both onStop and onDestroy.
 */
package com.lantalio.patch;

import android.os.Bundle;

import qunar.sdk.location.LocationFacade;
import qunar.sdk.location.QunarGPSLocationListener;

public abstract class BaseLocationActivity extends BaseActivity implements QunarGPSLocationListener {
    protected LocationFacade locationFacade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is given as the context, and this activity is given separately
        // as the location listener.
        locationFacade = new LocationFacade(this.getApplicationContext(), this, stateBundle);
        // The facade stops after the first location change; BaseMapActivity switches this off
        // again for map screens.
        locationFacade.stopAfterLocationChanged(true);
        locationFacade.setResumeAndPause(true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike onStop and onDestroy, there is no null check here; this relies on onCreate having
        // created the facade.
        locationFacade.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // The facade is paused before super.onPause and resumed before super.onResume.
        locationFacade.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        locationFacade.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }
}
