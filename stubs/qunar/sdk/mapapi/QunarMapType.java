// Stand-in for the map SDK's choice of map provider.
package qunar.sdk.mapapi;

public enum QunarMapType {
    BAIDU
}
