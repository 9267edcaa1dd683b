/*
 * A mutable record of public fields with no checks; center stays null until assigned.
 */
package unnamed;

/**
 * A district of the search data: type, id, name, centre and number of children.
 */
public class DistrictInfo {
    public int type;
    public int id;
    public int childCount;
    public String name;
    public GeoPoint center;
}
