/*
 * A mutable holder of one fix; all fields are public and default to zero, except mapLevel.
 */
package unnamed;

/**
 * One location fix, in degrees; mapLevel -1 means no speed sign.
 */
public class GpsLocation {
    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
    public float bearing;
    public float direction;
    public float accuracy;
    public int locType;
    public int satelliteCount;
    public int mapLevel = -1;

    @Override
    public String toString() {
        // Leaves out altitude, bearing, locType and mapLevel, so two fixes can print the same yet
        // differ.
        return "lat: " + this.latitude + ", lng: " + this.longitude + ", speed: " + this.speed + ", accuracy: "
                + this.accuracy + ", direction: " + this.direction + ", satellites: " + this.satelliteCount;
    }
}
