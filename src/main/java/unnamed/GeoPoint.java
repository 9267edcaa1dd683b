/*
 * An integer point; getLongitude and getLatitude are other names for getX and getY.
 */
package unnamed;

/**
 * A point of the navigation engine: x is the longitude and y the latitude, both in degrees scaled
 * by 100000 (116.46 becomes 11646000).
 */
public class GeoPoint {
    private int x;
    private int y;

    public GeoPoint() {
        // Integer.MIN_VALUE in both coordinates marks an unset point, which isValid rejects as out
        // of range.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public GeoPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getLongitude() {
        return this.x;
    }

    public int getLatitude() {
        return this.y;
    }

    /**
     * Unset, out of range or (0,0) points are not valid.
     */
    public boolean isValid() {
        if (this.x == 0 && this.y == 0) {
            return false;
        }
        // Casting to long before Math.abs stops Integer.MIN_VALUE from staying negative. The
        // limits are 180 and 90 degrees, scaled by 100000.
        return Math.abs((long) this.x) <= 18000000 && Math.abs((long) this.y) <= 9000000;
    }

    @Override
    public String toString() {
        return "GeoPoint(" + this.x + "," + this.y + ")";
    }
}
