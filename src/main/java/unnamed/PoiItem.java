/*
 * Mutable POI record; copy and the copy constructor make a shallow copy.
 */
package unnamed;

/**
 * A point of interest found by a search.
 */
public class PoiItem {
    public int id;
    public int type;
    public int districtId;
    public int x;
    public int y;
    public String name;
    public String address;
    public String phone;
    public String streetId;
    public GeoPoint guidePoint;
    public GeoPoint viewPoint;
    public GeoPoint location;

    public PoiItem() {
    }

    public PoiItem(PoiItem other) {
        copy(other);
    }

    public void copy(PoiItem other) {
        // A null source leaves every field as it is, so new PoiItem(null) keeps the defaults.
        if (other == null) {
            return;
        }
        this.id = other.id;
        this.type = other.type;
        this.districtId = other.districtId;
        this.x = other.x;
        this.y = other.y;
        this.name = other.name;
        this.address = other.address;
        this.phone = other.phone;
        this.streetId = other.streetId;
        // The GeoPoint fields are copied by reference, so both items share the same point objects.
        this.guidePoint = other.guidePoint;
        this.viewPoint = other.viewPoint;
        this.location = other.location;
    }
}
