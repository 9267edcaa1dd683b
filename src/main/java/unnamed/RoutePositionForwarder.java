/*
 * Forwards each route position to the host callback when one is set, then always passes it to
 * ImageCache.updatePosition. Unlike GpsForwarder, the coordinates are passed exactly as received,
 * without scaling.
 */
package unnamed;

class RoutePositionForwarder implements ResultCallback {
    final RouteGuide host;

    RoutePositionForwarder(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override
    public void onResult(RoutePosition routePosition) {
        if (this.host.callback != null) {
            this.host.callback.onPositionUpdated(routePosition);
        }
        ImageCache.getInstance().updatePosition(routePosition.longitude, routePosition.latitude, routePosition.speed, routePosition.bearing, routePosition.accuracy, routePosition.altitude);
    }
}
