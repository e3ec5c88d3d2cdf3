// Stand-in for the map SDK's MapManagerListener; the stand-in map raises no map events.
package qunar.sdk.mapapi.listener;

public interface MapManagerListener {
}
