// Stand-in for the map SDK's my-location display mode.
package qunar.sdk.mapapi;

public enum QunarLocationConfigeration {
    NORMAL
}
