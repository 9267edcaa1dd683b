/*
 * Callback contract that hands a GpsLocation to whoever implements onLocationData.
 */
package unnamed;

public interface LocationDataCallback {
    void onLocationData(GpsLocation gpsLocation);
}
