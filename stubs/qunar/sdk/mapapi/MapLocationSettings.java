// Stand-in for the map SDK's location and gesture settings: keeps what the screens switch.
package qunar.sdk.mapapi;

public class MapLocationSettings {
    /**
     * These are only recorded: nothing here shows a location or reacts to gestures.
     */
    boolean myLocationEnabled;
    QunarLocationConfigeration locationConfiguration;
    boolean rotationEnabled = true;
    boolean overlookingEnabled = true;
    boolean compassEnabled = true;

    public void enableMyLocation() {
        myLocationEnabled = true;
    }

    public void setLocationConfiguration(QunarLocationConfigeration configuration) {
        locationConfiguration = configuration;
    }

    public void disableRotation() {
        rotationEnabled = false;
    }

    public void disableOverlooking() {
        overlookingEnabled = false;
    }

    public void disableCompass() {
        compassEnabled = false;
    }
}
