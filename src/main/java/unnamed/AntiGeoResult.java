/*
 * Plain public fields with no checks; any of them may be null or unset.
 */
package unnamed;

/**
 * The POI found at a point, as sent to the search's observers.
 */
public class AntiGeoResult {
    public GeoPoint point;
    public int arg1;
    public PoiItem poi;
}
