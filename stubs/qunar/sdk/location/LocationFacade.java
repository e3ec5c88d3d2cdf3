// Stand-in for the location SDK's LocationFacade (a location device): asks Android's
// LocationManager for the last known and the current position and hands it to the listener.
package qunar.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LocationFacade {
    private static final String TAG = "LocationFacade";
    private static final String KEY_LOCATION = "qunar_sdk_location_newest";

    private static volatile QLocation newestCacheLocation;

    private final LocationManager locationManager;
    private final QunarGPSLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopAfterLocationChanged = true;
    private boolean startOnResume;
    private boolean stopOnPause;
    private boolean running;
    private QunarGPSLocationTimeoutCallback timeoutCallback;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            QunarGPSLocationTimeoutCallback callback = timeoutCallback;
            if (running) {
                stopLoc();
                if (callback != null) {
                    callback.locationTimeOutCallback();
                }
            }
        }
    };

    /** The state bundle may carry the fix saved by onSaveInstanceState. */
    public LocationFacade(Context context, QunarGPSLocationListener listener, Bundle savedState) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
        if (savedState != null && newestCacheLocation == null) {
            // Android unparcels this as a plain Location, since QLocation declares no CREATOR of
            // its own, so it is wrapped in a QLocation again.
            Location saved = savedState.getParcelable(KEY_LOCATION);
            if (saved != null) {
                newestCacheLocation = new QLocation(saved);
            }
        }
    }

    /** The latest fix any facade has received, or null. */
    public static QLocation getNewestCacheLocation() {
        return newestCacheLocation;
    }

    public void stopAfterLocationChanged(boolean stop) {
        stopAfterLocationChanged = stop;
    }

    /** Whether onResume starts locating and onPause stops it. */
    public void setResumeAndPause(boolean startOnResume, boolean stopOnPause) {
        this.startOnResume = startOnResume;
        this.stopOnPause = stopOnPause;
    }

    public void startQunarGPSLocation() {
        startQunarGPSLocation(0, null);
    }

    /** A callback with a positive timeout is told when no fix arrived within timeoutMs. */
    public void startQunarGPSLocation(long timeoutMs, QunarGPSLocationTimeoutCallback callback) {
        stopLoc();
        running = true;
        timeoutCallback = callback;
        if (locationManager == null) {
            return;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                // Without location permission Android throws SecurityException here; it is only
                // logged, that provider is skipped, and it delivers nothing to the listener.
                locationManager.requestLocationUpdates(provider, 1000L, 0f, updateListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "provider " + provider + " unavailable", e);
            }
        }
        if (callback != null && timeoutMs > 0) {
            handler.postDelayed(timeoutTask, timeoutMs);
        }
        if (best != null) {
            final Location lastKnown = best;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(lastKnown);
                }
            });
        }
    }

    public void stopLoc() {
        running = false;
        handler.removeCallbacks(timeoutTask);
        if (locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (newestCacheLocation != null) {
            outState.putParcelable(KEY_LOCATION, newestCacheLocation);
        }
    }

    public void onPause() {
        if (stopOnPause) {
            stopLoc();
        }
    }

    public void onResume() {
        if (startOnResume) {
            startQunarGPSLocation();
        }
    }

    private void deliver(Location location) {
        if (!running) {
            return;
        }
        QLocation fix = new QLocation(location);
        newestCacheLocation = fix;
        handler.removeCallbacks(timeoutTask);
        if (stopAfterLocationChanged) {
            stopLoc();
        }
        if (listener != null) {
            listener.onReceiveLocation(fix);
        }
    }
}
