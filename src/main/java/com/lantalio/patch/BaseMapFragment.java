/*
 * Fragment counterpart of the map activity base, holding a map view and a manager. Resume and
 * pause are forwarded to the view, with any Throwable ignored. On destroy it stops location,
 * destroys the manager and then the view. This class neither looks up the view nor binds
 * listeners, so mapView and mapManager stay null unless a subclass assigns them, and each call
 * here skips them when null.
 */
package com.lantalio.patch;

import qunar.sdk.mapapi.MapManager;
import qunar.sdk.mapapi.QunarMapView;
import qunar.sdk.mapapi.listener.MapClickListener;
import qunar.sdk.mapapi.listener.MapLoadedListener;
import qunar.sdk.mapapi.listener.MapManagerListener;
import qunar.sdk.mapapi.listener.MapStatusChangeListener;
import qunar.sdk.mapapi.listener.MarkerClickListener;

public abstract class BaseMapFragment extends BaseLocationFragment implements MapClickListener, MapLoadedListener,
        MarkerClickListener, MapStatusChangeListener, MapManagerListener {
    /**
     * 地图控件
     */
    protected QunarMapView mapView;
    /**
     * 地图管理器
     */
    protected MapManager mapManager;

    /**
     * Cleared at the start of onDestroy; nothing in this class sets it to true.
     */
    protected boolean mapActive = false;


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            try {
                // This is called after super.onResume, which has already resumed the location
                // facade.
                mapView.onResume();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }

    @Override
    public void onDestroy() {
        mapActive = false;
        super.onDestroy();
        if (locationFacade != null) {
            // Location is stopped again here after BaseLocationFragment.onDestroy already did so;
            // onStop also calls stopLoc.
            locationFacade.stopLoc();
        }
        if (mapManager != null) {
            mapManager.destroy();
        }
        if (mapView != null) {
            try {
                // Failures are swallowed without logging, whereas the activity base logs this one.
                mapView.onDestroy();
            } catch (Throwable th) {
            }
        }
    }
}
