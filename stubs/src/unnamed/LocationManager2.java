package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation engine's route-matched position source: it keeps the
 * listeners and reports no position (there is no engine to match the car to the route).
 */
public class LocationManager2 {
    private static LocationManager2 instance;
    private ArrayList listeners = new ArrayList();

    public static synchronized LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    public void start(Context context) {
    }

    public void stop() {
    }

    public void addListener(ResultCallback listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ResultCallback listener) {
        this.listeners.remove(listener);
    }
}
