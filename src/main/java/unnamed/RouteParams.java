/*
 * Process-wide singleton extending CalcRouteRequest that caches the figures of the route in
 * guidance. RoutePlanModel.updateRoute writes them through setRoute, and readers use getters named
 * after the request's fields.
 */
package unnamed;

import android.content.Context;

/**
 * The figures of the route in guidance, as the route calculation is asked with them and as the
 * guidance screen reads them: the metres to the next maneuver (start X), the total metres
 * (start Y), the seconds left (mode), the next road (name), the turn icon (count), and the
 * current position.
 */
public class RouteParams extends CalcRouteRequest {
    private static RouteParams instance;
    private GeoPoint currentPoint = new GeoPoint();
    private int nextDistance;
    private int totalDistance;
    private int remainTime;
    private String roadName = "";
    private int turnIcon;

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized RouteParams getInstance() {
        if (instance == null) {
            instance = new RouteParams();
        }
        return instance;
    }

    void setRoute(GeoPoint current, int nextDistance, int totalDistance, int remainTime, String roadName, int turnIcon) {
        // A null position keeps the previous one, so currentPoint is never null. The other figures
        // are always overwritten, and roadName may become null.
        if (current != null) {
            this.currentPoint = current;
        }
        this.nextDistance = nextDistance;
        this.totalDistance = totalDistance;
        this.remainTime = remainTime;
        this.roadName = roadName;
        this.turnIcon = turnIcon;
    }

    public int getStartX() {
        return this.nextDistance;
    }

    public int getStartY() {
        return this.totalDistance;
    }

    public int getMode() {
        return this.remainTime;
    }

    public String getName() {
        return this.roadName;
    }

    public int getCount() {
        return this.turnIcon;
    }

    public GeoPoint getCurrentPoint() {
        return this.currentPoint;
    }

    public GeoPoint getCurrentLocation() {
        return this.currentPoint;
    }

    /**
     * Plans the route again from the current position through the POI.
     */
    public boolean addViaPoint(PoiItem poi) {
        // The current point becomes a node of kind 1 with no name or description; the boolean
        // returned is RoutePlanController's answer.
        return RoutePlanController.getInstance().insertRoutePoint(new RouteSegment(this.currentPoint, 1, null, null), poi);
    }

    public void onTouchMap(Context context) {
    }
}
