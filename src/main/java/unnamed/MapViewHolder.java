/*
 * Keeps one NaviOptions view in a static field behind a holder-style singleton and can release
 * that view's controller.
 */
package unnamed;

public class MapViewHolder {
    private static NaviOptions mapView = null;

    public static MapViewHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void setMapView(NaviOptions view) {
        mapView = view;
    }

    /**
     * Calling this again after a release does nothing, since the field is then null.
     */
    public void releaseMapView() {
        if (mapView != null) {
            if (mapView != null) {
                ControlPanel controller = mapView.getController();
                if (controller != null) {
                    controller.release();
                }
            }
            mapView = null;
        }
    }
}
