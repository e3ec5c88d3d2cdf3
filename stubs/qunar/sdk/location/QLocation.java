// Stand-in for the location SDK's QLocation: a position fix as Android's Location.
package qunar.sdk.location;

import android.location.Location;

public class QLocation extends Location {
    public QLocation(Location location) {
        super(location);
    }
}
