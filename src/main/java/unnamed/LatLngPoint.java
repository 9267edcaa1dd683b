/*
 * Stores degrees as doubles and converts them to the scaled integer form on request.
 */
package unnamed;

/**
 * A route node given in degrees, longitude first.
 */
public class LatLngPoint {
    private double longitude;
    private double latitude;
    private String name;
    private CoordType coordType;

    public LatLngPoint(double longitude, double latitude, String name, CoordType coordType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.coordType = coordType;
    }

    /**
     * The node in the engine's scaled form, as the route planner takes it.
     */
    public RouteSegment toGeoPoint() {
        RouteSegment segment = new RouteSegment();
        // Multiplying by 100000 and casting truncates toward zero. For example, 116.5 becomes
        // 11650000 and 0.000019 becomes 1, not 2. coordType plays no part in this.
        segment.setPoint(new GeoPoint((int) (this.longitude * 100000), (int) (this.latitude * 100000)));
        segment.setName(this.name);
        return segment;
    }
}
