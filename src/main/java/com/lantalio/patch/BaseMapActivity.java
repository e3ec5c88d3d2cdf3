/*
 * Base for map screens, built on the location base. onCreate initialises the map SDK. Each time
 * content is set, it looks up the map view with its controller, location settings and manager, and
 * registers this activity as every map listener. Location keeps updating instead of stopping after
 * the first fix. Resume and pause reach the map view with any Throwable swallowed, and onDestroy
 * releases the location facade, the manager and the view in that order.
 */
package com.lantalio.patch;

import android.os.Bundle;
import android.view.View;

import com.lantalio.tools.log.AppLogger;

import qunar.sdk.mapapi.MapController;
import qunar.sdk.mapapi.MapFactory;
import qunar.sdk.mapapi.MapLocationSettings;
import qunar.sdk.mapapi.MapManager;
import qunar.sdk.mapapi.QunarLocationConfigeration;
import qunar.sdk.mapapi.QunarMapType;
import qunar.sdk.mapapi.QunarMapView;
import qunar.sdk.mapapi.SDKInitializer;
import qunar.sdk.mapapi.listener.MapClickListener;
import qunar.sdk.mapapi.listener.MapLoadedListener;
import qunar.sdk.mapapi.listener.MapManagerListener;
import qunar.sdk.mapapi.listener.MapStatusChangeListener;
import qunar.sdk.mapapi.listener.MarkerClickListener;

public abstract class BaseMapActivity extends BaseLocationActivity
        implements
        MapClickListener,
        MapLoadedListener,
        MarkerClickListener,
        MapStatusChangeListener,
        MapManagerListener {
    /**
     * 地图控件
     */
    protected QunarMapView mapView;

    /**
     * 地图控制器
     */
    protected MapController mapController;

    /**
     * 地图管理器
     */
    protected MapManager mapManager;

    /**
     * Location display settings of mapView, assigned in initMapView.
     */
    protected MapLocationSettings mapLocation;

    /**
     * Cleared to false in onCreate and again at the start of onDestroy.
     */
    protected boolean mapActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapActive = false;
        SDKInitializer.initialize(this.getApplication(),QunarMapType.BAIDU);
        // This overrides the true set by BaseLocationActivity.onCreate, so location keeps updating
        // while the map is shown.
        locationFacade.stopAfterLocationChanged(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initMapView must come first, because bindMapListeners uses the mapController and
        // mapManager it assigns.
        initMapView();
        bindMapListeners();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initMapView();
        bindMapListeners();
    }

    private void initMapView() {
        // The layout must contain a view with id pub_pat_mapView; without it mapView is null and
        // the next line throws a NullPointerException.
        mapView = (QunarMapView) findViewById(PatchId.pub_pat_mapView);
        mapController = mapView.getMapController();
        mapLocation = mapView.getLocationSettings();
        mapLocation.enableMyLocation();
        mapLocation.setLocationConfiguration(QunarLocationConfigeration.NORMAL);
        // The manager is created by the factory, independently of the view.
        mapManager = MapFactory.createMapManager();
    }

    private void bindMapListeners() {
        mapController.setMapLoadedListener((MapLoadedListener) this);
        mapController.setMapClickListener((MapClickListener) this);
        mapController.setMarkerClickListener((MarkerClickListener) this);
        mapController.setMapStatusChangeListener((MapStatusChangeListener) this);
        mapManager.setMapManagerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            // Any Throwable from the map view is ignored so the activity's resume still completes.
            try {
                mapView.onResume();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy and before any map object is released.
        mapActive = false;
        super.onDestroy();
        // The facade is stopped again here, even though BaseLocationActivity.onDestroy, run
        // through super, has already stopped it.
        if (locationFacade != null) {
            locationFacade.stopLoc();
        }
        if (mapManager != null) {
            // The manager is destroyed before the view.
            mapManager.destroy();
        }
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Throwable th) {
                // Only this teardown failure is logged; failures in resume and pause are dropped
                // silently.
                AppLogger.log(th, "statistics_bmap=MapView.onDestroy");
            }
        }
    }

}
