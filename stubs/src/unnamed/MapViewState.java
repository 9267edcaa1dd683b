package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's guidance page state machine. Its states are "Car3D"
 * and "North2D" (the view modes, the one saved between runs), "Fullview", "BrowseMap" and "HUD";
 * the events are the labels the guidance screen records (e.g. "[一键全览]按钮点击"). The other
 * states of the SDK ("SpaceSearch", "PickPoint", "RouteDetail", "RoutePlan") belong to pages the
 * app does not have, so no event leads there. A change is told to the ViewModeCallback.
 */
public class MapViewState {
    private static MapViewState instance;
    private String viewMode = "Car3D";
    private String state = "Car3D";
    private ViewModeCallback callback;

    public static synchronized MapViewState getInstance() {
        if (instance == null) {
            instance = new MapViewState();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public void restoreState(String saved) {
        if ("Car3D".equals(saved) || "North2D".equals(saved)) {
            this.viewMode = saved;
            this.state = saved;
        }
    }

    public String getSavedState() {
        return this.viewMode;
    }

    public void setViewModeCallback(ViewModeCallback callback) {
        this.callback = callback;
    }

    public String getCurrentState() {
        return this.state;
    }

    public String getCurrentMode() {
        return this.state;
    }

    public String getCurrentPage() {
        return this.state;
    }

    public void recordAction(String event) {
        String next = this.state;
        if ("[3D车头向上]按钮点击".equals(event)) {
            next = this.viewMode = "North2D";
        } else if ("[2D正北]按钮点击".equals(event)) {
            next = this.viewMode = "Car3D";
        } else if ("[一键全览]按钮点击".equals(event)) {
            next = "Fullview".equals(this.state) ? this.viewMode : "Fullview";
        } else if ("[回车位]按钮点击".equals(event) || "[返回]按钮点击".equals(event)) {
            next = this.viewMode;
        } else if ("触碰地图".equals(event) || "拖动地图".equals(event)) {
            next = "BrowseMap";
        } else if ("[HUD]按钮点击".equals(event)) {
            next = "HUD";
        }
        if (!next.equals(this.state)) {
            this.state = next;
            if (this.callback != null) {
                this.callback.onViewModeChanged(next);
            }
        }
    }

    public void recordEvent(String event) {
        recordAction(event);
    }

    public void handleButtonClick(String event) {
        recordAction(event);
    }

    public void postEvent(String event) {
        recordAction(event);
    }

    public void resetState() {
        this.state = this.viewMode;
    }
}
