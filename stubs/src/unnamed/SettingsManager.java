package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's route-plan settings: the request the engine plans
 * with, and whether it plans online.
 */
public class SettingsManager {
    private static SettingsManager instance;
    private boolean enabled = false;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public RouteParams getRouteParams() {
        return RouteParams.getInstance();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * After a plan's result: the next plan sets it again.
     */
    public void reset() {
        this.enabled = false;
    }
}
