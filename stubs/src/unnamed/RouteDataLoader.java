package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation SDK's store of the route in guidance, from which a stopped
 * guidance can be continued: it keeps the items and the nodes still ahead in memory.
 */
public class RouteDataLoader {
    private static RouteDataLoader instance;
    private ArrayList items = new ArrayList();
    private ArrayList nodes = new ArrayList();

    public static synchronized RouteDataLoader from(Context context) {
        if (instance == null) {
            instance = new RouteDataLoader();
        }
        return instance;
    }

    /**
     * Starts the store of a route: the items added after it are the route's.
     */
    public synchronized void load() {
        this.items.clear();
    }

    public synchronized void add(Object item) {
        this.items.add(item);
    }

    public synchronized void reset() {
        this.nodes.clear();
    }

    public synchronized void enqueue(RouteSegment node) {
        this.nodes.add(node);
    }
}
