// Stand-in for the map SDK's map view (a map renderer): an empty grey area found by id from a
// layout, with the controller and location settings the screens set up.
package qunar.sdk.mapapi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class QunarMapView extends View {
    private final MapController mapController = new MapController();
    private final MapLocationSettings locationSettings = new MapLocationSettings();

    public QunarMapView(Context context) {
        this(context, null);
    }

    public QunarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.LTGRAY);
        }
    }

    public MapController getMapController() {
        return mapController;
    }

    public MapLocationSettings getLocationSettings() {
        return locationSettings;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mapController.clear();
    }
}
