/*
 * The public center and radius are set by the constructor and read as they are.
 */
package unnamed;

/**
 * A space search around a centre point within a radius.
 */
public class SearchRequest {
    public GeoPoint center;
    public int radius;

    public SearchRequest(GeoPoint center, int radius) {
        this.center = center;
        this.radius = radius;
    }
}
