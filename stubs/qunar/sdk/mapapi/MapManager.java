// Stand-in for the map SDK's map manager: holds its listener until destroyed.
package qunar.sdk.mapapi;

import qunar.sdk.mapapi.listener.MapManagerListener;

public class MapManager {
    MapManagerListener listener;

    public void setMapManagerListener(MapManagerListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
