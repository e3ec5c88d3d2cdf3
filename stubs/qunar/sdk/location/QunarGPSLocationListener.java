// Stand-in for the location SDK's listener: receives each position fix.
package qunar.sdk.location;

public interface QunarGPSLocationListener {
    void onReceiveLocation(QLocation location);
}
