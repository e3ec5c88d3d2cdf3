/*
 * Fragment counterpart of the location activity, with the fragment itself as the listener for
 * location updates. The facade is created and location is started in onActivityCreated. From then
 * on the facade is paused, resumed, saved and stopped along with the fragment.
 */
package com.lantalio.patch;

import android.os.Bundle;

import com.lantalio.core.basectx.application.QApplication;

import qunar.sdk.location.LocationFacade;
import qunar.sdk.location.QunarGPSLocationListener;

public abstract class BaseLocationFragment extends BaseFragment implements QunarGPSLocationListener {
    protected LocationFacade locationFacade;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context comes from the application context of QApplication rather than from the
        // hosting activity.
        locationFacade = new LocationFacade(QApplication.getContext().getApplicationContext(), this, stateBundle);
        locationFacade.stopAfterLocationChanged(true);
        // Both flags are false here, whereas the activity base passes true, true; location is
        // instead started explicitly on the next line.
        locationFacade.setResumeAndPause(false, false);
        locationFacade.startQunarGPSLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This shares a precondition with onPause and onResume: onActivityCreated must already
        // have run, because the facade is used here without a null check.
        locationFacade.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        locationFacade.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        locationFacade.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }
}
