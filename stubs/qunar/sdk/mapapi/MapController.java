// Stand-in for the map SDK's map controller: holds the listeners the screens register.
package qunar.sdk.mapapi;

import qunar.sdk.mapapi.listener.MapClickListener;
import qunar.sdk.mapapi.listener.MapLoadedListener;
import qunar.sdk.mapapi.listener.MapStatusChangeListener;
import qunar.sdk.mapapi.listener.MarkerClickListener;

public class MapController {
    /**
     * These are stored only: this stub never calls them, unlike a real map, which reports its
     * events to its listeners.
     */
    MapLoadedListener mapLoadedListener;
    MapClickListener mapClickListener;
    MarkerClickListener markerClickListener;
    MapStatusChangeListener mapStatusChangeListener;

    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMarkerClickListener(MarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatusChangeListener(MapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    void clear() {
        mapLoadedListener = null;
        mapClickListener = null;
        markerClickListener = null;
        mapStatusChangeListener = null;
    }
}
