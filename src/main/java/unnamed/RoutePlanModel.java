/*
 * Keeps the nodes of a planned route and turns the engine's result Bundle into a single GuideItem.
 * updateRoute fills this instance's list and also publishes the route to the static segments list
 * and to RouteParams. setPoints must therefore be called before updateRoute for the destination
 * name and start point to be right. buildBundle turns a GuideItem back into a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.norlevik.R;

import java.util.ArrayList;

/**
 * The planned route: its nodes, and the maneuvers of the result that the engine gave for them.
 * Registered in ModelRegistry as "RoutePlanModel".
 */
public class RoutePlanModel {
    /** Maneuvers of the route in guidance. */
    public static ArrayList items = new ArrayList();
    /** Nodes (RouteSegment) of the route in guidance, start first. */
    public static ArrayList segments = new ArrayList();

    private ArrayList points = new ArrayList();
    private ArrayList routeItems = new ArrayList();
    private int calcMode;

    public void setPoints(ArrayList points) {
        // Copies the list so later changes to the caller's list do not alter the plan. getPoints,
        // however, returns the internal list itself.
        this.points = new ArrayList(points);
    }

    public ArrayList getPoints() {
        return this.points;
    }

    public void reset() {
        // Clears only the result; the nodes and the static lists stay as they are.
        this.routeItems.clear();
    }

    /**
     * Takes the engine's result: total_dist (metres) and total_time (seconds), and the turn icon
     * (resid) and road name (road_name) of its first maneuver when it gives them; the road name
     * defaults to the destination's name.
     */
    public void updateRoute(Context context, Bundle result, int calcMode) {
        this.calcMode = calcMode;
        this.routeItems.clear();
        int distance = result.getInt("total_dist");
        int time = result.getInt("total_time");
        // The last node is the destination; with no nodes, the name is empty.
        String destName = this.points.isEmpty() ? "" : ((RouteSegment) this.points.get(this.points.size() - 1)).getName();
        String roadName = result.containsKey("road_name") ? result.getString("road_name") : destName;
        // Without a resid key, R.drawable.navi_turn_0 is used.
        int resId = result.getInt("resid", R.drawable.navi_turn_0);
        this.routeItems.add(new GuideItem(resId, roadName, distance, time));
        // A fresh copy, so a later setPoints call does not change what guidance reads.
        segments = new ArrayList(this.points);
        // The next and total distances both receive total_dist. With total_dist 5000 and
        // total_time 600, RouteParams reports 5000, 5000 and 600 until the next setRoute.
        RouteParams.getInstance().setRoute(this.points.isEmpty() ? null : ((RouteSegment) this.points.get(0)).getPoint(),
                distance, distance, time, roadName, resId);
    }

    public int getRouteCount() {
        // There is at most one route, since updateRoute adds a single item.
        return this.routeItems.isEmpty() ? 0 : 1;
    }

    public ArrayList getItems() {
        return new ArrayList(this.routeItems);
    }

    public GuideItem getCurrentItem() {
        return this.routeItems.isEmpty() ? null : (GuideItem) this.routeItems.get(0);
    }

    /**
     * The totals are added only on request and come from the item's own distance and time, so
     * totaldist always equals remain_dist.
     */
    public Bundle buildBundle(Context context, GuideItem item, boolean withTotals) {
        Bundle bundle = new Bundle();
        bundle.putInt("remain_dist", item.distance);
        bundle.putInt("resid", item.resId);
        bundle.putString("road_name", item.roadName);
        if (withTotals) {
            bundle.putInt("totaldist", item.distance);
            bundle.putInt("totaltime", item.time);
        }
        return bundle;
    }
}
