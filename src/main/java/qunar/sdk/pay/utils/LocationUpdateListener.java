package qunar.sdk.pay.utils;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Asks for one fresh fix, so the next getLastKnownLocation has it, then stops listening.
 */
class LocationUpdateListener implements LocationListener {

    final LocationManager manager;

    LocationUpdateListener(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        manager.removeUpdates(this);
    }
}
