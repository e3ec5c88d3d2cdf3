// Stand-in for the map SDK's MapClickListener; the stand-in map raises no map events.
package qunar.sdk.mapapi.listener;

public interface MapClickListener {
}
