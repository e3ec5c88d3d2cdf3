// Stand-in for the map SDK's route search on a map view; the stand-in map searches no routes.
package qunar.sdk.mapapi;

import qunar.sdk.mapapi.listener.RouteSearchListener;

public class RouteSearch {
    final QunarMapView mapView;
    RouteSearchListener listener;

    RouteSearch(QunarMapView mapView) {
        this.mapView = mapView;
    }

    public void setRouteSearchListener(RouteSearchListener listener) {
        this.listener = listener;
    }

    public void stop() {
    }

    public void destroy() {
        listener = null;
    }
}
