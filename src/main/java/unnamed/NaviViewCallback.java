/*
 * Host listener that the RouteGuide forwarders call with GPS fixes, route positions, raw NMEA
 * sentences through onViewChanged, and view modes 1 or 2.
 */
package unnamed;

public interface NaviViewCallback {
    void onDataChanged(int type, Object data);

    void onGuideStarted();

    void onGuideStopped();

    void onLocationUpdated(GpsLocation location);

    void onModeChanged(int mode);

    void onPositionUpdated(RoutePosition position);

    void onRouteCleared();

    void onTipChanged(int tip);

    void onViewChanged(String status);
}
