/*
 * Lazily created singleton facade. Each instance method makes one call to MapViewManager's
 * singleton and returns that call's result unchanged, and the class keeps no state besides the
 * instance. Several names differ from the delegate they call: getRemainDistance returns
 * getMapStyle, and isGuiding calls zoomIn. Behaviour therefore follows the delegate, not the
 * facade name. release() runs cleanup under the class lock and then clears the instance.
 */
package unnamed;

public class NaviSdk {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile NaviSdk instance = null;

    private void cleanup() {
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private NaviSdk() {
    }

    public GeoPoint queryRoute(int eventType, int value) {
        return MapViewManager.getInstance().getGeoPoint(eventType, value);
    }

    public void stopNavi() {
        MapViewManager.getInstance().onStop();
    }

    public void setZoomLevel(float level) {
        MapViewManager.getInstance().setRotation(level);
    }

    /**
     * The lock is taken only while no instance exists; the inner check stops a second construction
     * by a racing thread.
     */
    public static NaviSdk getInstance() {
        if (instance == null) {
            synchronized (NaviSdk.class) {
                if (instance == null) {
                    instance = new NaviSdk();
                }
            }
        }
        return instance;
    }

    public void setDisplayMode(int mode) {
        MapViewManager.getInstance().setMode(mode);
    }

    public void addListener(NaviEventListener listener) {
        MapViewManager.getInstance().addListener(listener);
    }

    public void setRoute(MapCenterState state) {
        MapViewManager.getInstance().setMapStatus(state);
    }

    /**
     * Same as setRoute, but also passes the index through to setMapStatus.
     */
    public void setRouteAt(MapCenterState state, int index) {
        MapViewManager.getInstance().setMapStatus(state, index);
    }

    public void setVoiceEnabled(boolean enabled) {
        MapViewManager.getInstance().setFeatureEnabled(enabled);
    }

    /**
     * Returns setControlEnabled's result; RouteGuideCallback calls this with feature ids 3, 4 and
     * 14.
     */
    public boolean setFeatureEnabled(int feature, boolean enabled) {
        return MapViewManager.getInstance().setControlEnabled(feature, enabled);
    }

    public void removeListener(NaviEventListener listener) {
        MapViewManager.getInstance().removeListener(listener);
    }

    public void setTipLevel(int level) {
        MapViewManager.getInstance().setMapStyle(level);
    }

    public void setNightMode(boolean enabled) {
        MapViewManager.getInstance().setOptionEnabled(enabled);
    }

    public void setFollowMode(boolean enabled) {
        MapViewManager.getInstance().setOptionChecked(enabled);
    }

    public int getRemainDistance() {
        return MapViewManager.getInstance().getMapStyle();
    }

    public boolean hasFeature(int feature) {
        return MapViewManager.getInstance().applyCommand(feature);
    }

    public int getCurrentIndex() {
        return MapViewManager.getInstance().getZoomLevel();
    }

    public boolean isInRoute() {
        return MapViewManager.getInstance().isOverlookEnabled();
    }

    public boolean isRecalculating() {
        return MapViewManager.getInstance().isRotateEnabled();
    }

    public int getSegmentCount() {
        return MapViewManager.getInstance().getRotation();
    }

    public double getDistanceRatio() {
        return MapViewManager.getInstance().getScale();
    }

    public boolean isGuiding() {
        // Calls zoomIn on every invocation, so this query also performs that call.
        return MapViewManager.getInstance().zoomIn();
    }

    public MapCenterState getCurrentRoute() {
        return MapViewManager.getInstance().getMapStatus();
    }

    /**
     * After the locked cleanup the field is cleared, so the next getInstance creates a new facade.
     */
    public static void release() {
        if (instance != null) {
            synchronized (NaviSdk.class) {
                if (instance != null) {
                    instance.cleanup();
                }
            }
        }
        instance = null;
    }

    /**
     * Static helper that returns TimeFormatter.format's int for the given code.
     */
    public static int convertCode(int code) {
        return TimeFormatter.format(code);
    }
}
