package unnamed;

/**
 * Stand-in for the Baidu map engine's map-view listener, as MapViewManager hands it to the map
 * view: the map view stand-in draws nothing, so it has no map events to tell.
 */
public class MapViewListener {
    final MapViewManager manager;

    public MapViewListener(MapViewManager manager) {
        this.manager = manager;
    }
}
