/*
 * Mutable route node. The copy constructor gives the copy its own GeoPoint, while the other
 * constructors keep the point they are given.
 */
package unnamed;

/**
 * One node of a route plan: its point, name and description, and its kind (1 the current
 * position, 7 a via point).
 */
public class RouteSegment {
    public GeoPoint point;
    public String name;
    public String description;
    public int isFrom;
    public int kind;

    public RouteSegment() {
        // The default constructor gives a non-null point and empty strings, so getX and getName
        // work straight away.
        this.point = new GeoPoint();
        this.name = "";
        this.description = "";
    }

    public RouteSegment(RouteSegment other) {
        // The point is rebuilt from its x and y, so changing the copy's point leaves the original
        // unchanged. A null other, or a null point inside it, throws NullPointerException.
        this.point = new GeoPoint(other.point.getX(), other.point.getY());
        this.name = other.name;
        this.description = other.description;
        this.isFrom = other.isFrom;
        this.kind = other.kind;
    }

    public RouteSegment(GeoPoint point, int kind, String name, String description) {
        this.point = point;
        this.kind = kind;
        this.name = name;
        this.description = description;
    }

    public RouteSegment(String name, int kind, int x, int y) {
        // Convenience form in which the description is empty, not null.
        this(new GeoPoint(x, y), kind, name, "");
    }

    public GeoPoint getPoint() {
        return this.point;
    }

    public void setPoint(GeoPoint point) {
        this.point = point;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getX, getY, getLongitude and getLatitude read the point directly, so a null point, possible
     * through setPoint or the four-argument constructor, throws NullPointerException; isValid
     * checks for null first.
     */
    public int getX() {
        return this.point.getX();
    }

    public int getY() {
        return this.point.getY();
    }

    public int getLongitude() {
        return this.point.getLongitude();
    }

    public int getLatitude() {
        return this.point.getLatitude();
    }

    public boolean isValid() {
        return this.point != null && this.point.isValid();
    }
}
