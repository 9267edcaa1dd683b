/*
 * Receives GPS fixes and hands each one to the RouteGuide's view callback when one is set. It then
 * pushes the fix into ImageCache and the fix's map level into GuideManager.
 */
package unnamed;

class GpsForwarder implements LocationDataCallback {
    final RouteGuide host;

    GpsForwarder(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override
    public void onLocationData(GpsLocation location) {
        if (this.host.callback != null) {
            this.host.callback.onLocationUpdated(location);
        }
        // Degrees are scaled by 100000 and truncated to int. Longitude 116.404 becomes 11640400,
        // and any digits past the fifth decimal place are dropped by the cast.
        ImageCache.getInstance().updateLocation((int) (location.longitude * 100000.0d), (int) (location.latitude * 100000.0d), location.speed, location.bearing, location.accuracy, (float) location.altitude);
        GuideManager.getInstance().setMapLevel(location.mapLevel);
    }
}
