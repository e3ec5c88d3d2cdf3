// Stand-in for the map SDK's initializer; the stand-in map needs no set-up.
package qunar.sdk.mapapi;

import android.app.Application;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Application application, QunarMapType type) {
    }
}
