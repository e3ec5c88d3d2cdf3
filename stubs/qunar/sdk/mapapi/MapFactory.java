// Stand-in for the map SDK's factory of map managers and route searches.
package qunar.sdk.mapapi;

public final class MapFactory {
    private MapFactory() {
    }

    public static MapManager createMapManager() {
        return new MapManager();
    }

    public static RouteSearch createRouteSearch(QunarMapView mapView) {
        return new RouteSearch(mapView);
    }
}
