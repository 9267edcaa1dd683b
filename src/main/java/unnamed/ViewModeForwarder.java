/*
 * Turns view-mode strings into modes for the host callback. Exactly "Fullview" becomes mode 2, and
 * any other string, including null, becomes mode 1. Nothing is sent when there is no callback.
 */
package unnamed;

class ViewModeForwarder implements ViewModeCallback {
    final RouteGuide host;

    ViewModeForwarder(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override
    public void onViewModeChanged(String mode) {
        if ("Fullview".equals(mode)) {
            if (this.host.callback != null) {
                this.host.callback.onModeChanged(2);
            }
        } else if (this.host.callback != null) {
            this.host.callback.onModeChanged(1);
        }
    }
}
