/*
 * A mutable record of one maneuver; its public fields are set by the constructor with no unit or
 * range checks.
 */
package unnamed;

/**
 * One maneuver of the planned route: its turn icon, the road it leads to and the distance to it.
 */
public class GuideItem {
    public int resId;
    public String roadName;
    public int distance;
    public int time;

    public GuideItem(int resId, String roadName, int distance, int time) {
        this.resId = resId;
        this.roadName = roadName;
        this.distance = distance;
        this.time = time;
    }
}
