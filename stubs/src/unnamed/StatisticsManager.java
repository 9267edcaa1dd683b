package unnamed;

import android.app.Activity;

/**
 * Stand-in for the Baidu navigation engine's core (its start and its handles), which can't be
 * had here. Starting it reads the network state, hands the route planner its context (as the
 * engine's start does) and reports success; its guidance and map handles are then 1. It has no
 * offline search data: the search handle stays 0.
 */
public class StatisticsManager {
    private static StatisticsManager instance;
    private boolean started = false;

    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void init(EngineConfig config, Activity activity, ShopLocationCallbacks callback) {
        callback.onStart();
        NetworkUtils.connectState = NetworkUtils.getConnectState(activity);
        this.started = true;
        RoutePlanController.getInstance().attach(activity.getApplicationContext());
        callback.onSuccess();
    }

    /**
     * Starts the engine's statistics of the network; the stand-in keeps none.
     */
    public void init() {
    }

    public void changeNetworkStatus(int status) {
    }

    public int getGuidanceHandle() {
        return this.started ? 1 : 0;
    }

    public int getMapHandle() {
        return this.started ? 1 : 0;
    }

    public int getSearchHandle(int type) {
        return 0;
    }
}
