/*
 * Public-field holder. For example, a longitude of 11639750 means 116.3975 degrees.
 */
package unnamed;

/**
 * The position matched to the route, longitude and latitude scaled by 100000.
 */
public class RoutePosition {
    public int longitude;
    public int latitude;
    public float speed;
    public float bearing;
    public float accuracy;
    public float altitude;
}
