/*
 * Map base extended for route search. Once content is set and the map base has found the map view,
 * a route search is created on that view with this activity as its listener. Two title bar items,
 * for map and list, are also built at that point, and rotation, overlooking and the compass are
 * turned off on the map. The search is stopped in onStop and destroyed in onDestroy.
 */
package com.lantalio.patch;

import android.view.View;

import com.lantalio.framework.view.listener.ClickListenerWrapper;
import com.lantalio.patch.view.TitleBarItem;

import qunar.sdk.mapapi.MapFactory;
import qunar.sdk.mapapi.RouteSearch;
import qunar.sdk.mapapi.listener.RouteSearchListener;

public abstract class BaseRouteActivity extends BaseMapActivity implements RouteSearchListener {
    protected RouteSearch routeSearch;
    protected TitleBarItem mapTab;
    protected TitleBarItem listTab;

    protected boolean routeFlag = false;

    @Override
    public void setContentView(int layoutResID) {
        // super runs initMapView first, so mapView is ready for initRouteSearch and mapLocation is
        // ready for initRouteViews.
        super.setContentView(layoutResID);
        initRouteSearch();
        initRouteViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initRouteSearch();
        initRouteViews();
    }

    private void initRouteViews() {
        mapLocation.disableRotation();
        mapLocation.disableOverlooking();
        mapLocation.disableCompass();
        // The items are created and given click listeners here but are not added to any layout in
        // this class.
        mapTab = new TitleBarItem(BaseRouteActivity.this);
        mapTab.setTextTypeItem(PatchString.pub_pat_map);
        // Both items use a ClickListenerWrapper around this activity as their click listener.
        mapTab.setOnClickListener(new ClickListenerWrapper(this));
        listTab = new TitleBarItem(BaseRouteActivity.this);
        listTab.setTextTypeItem(PatchString.pub_pat_list);
        listTab.setOnClickListener(new ClickListenerWrapper(this));
    }

    private void initRouteSearch() {
        routeSearch = MapFactory.createRouteSearch(mapView);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (routeSearch != null) {
            // The search is stopped after super.onStop has already stopped location updates.
            routeSearch.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (routeSearch != null) {
            // Because this runs after super.onDestroy, the route search is released after the map
            // manager and the map view.
            routeSearch.destroy();
        }
    }

}
