package unnamed;

/**
 * Delivers a RoutePosition result to a listener.
 */
public interface ResultCallback {
    void onResult(RoutePosition routePosition);
}
