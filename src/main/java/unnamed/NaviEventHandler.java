/*
 * Handles navigation events for RouteGuide. Only message type 1 is acted on: its value goes to
 * MapViewManager.setMode, and values 2 and 3 also switch night mode.
 */
package unnamed;

class NaviEventHandler implements NaviEventCallback {
    final RouteGuide host;

    NaviEventHandler(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override
    public void onEvent(NaviEvent event, int messageType, int value, Object data) {
        switch (messageType) {
            case 1:
                MapViewManager.getInstance().setMode(value);
                // Value 2 turns night mode on and 3 turns it off; any other value only changes the
                // map mode.
                if (2 == value) {
                    RouteGuide.applyNightMode(this.host, true);
                    return;
                } else {
                    if (3 == value) {
                        RouteGuide.applyNightMode(this.host, false);
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
