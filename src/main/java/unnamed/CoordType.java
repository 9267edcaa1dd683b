/*
 * Three tags naming a coordinate system; LatLngPoint stores one without converting anything.
 */
package unnamed;

/**
 * Coordinate system of a LatLngPoint.
 */
public enum CoordType {
    WGS84, GCJ02, BD09LL
}
