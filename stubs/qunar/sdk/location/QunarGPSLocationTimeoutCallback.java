// Stand-in for the location SDK's timeout callback: no fix came in time.
package qunar.sdk.location;

public interface QunarGPSLocationTimeoutCallback {
    void locationTimeOutCallback();
}
