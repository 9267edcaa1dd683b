/*
 * Background thread that loads route data through RouteDataLoader, using the host RouteGuide's
 * application context, so the load does not block the thread that starts it.
 */
package unnamed;

class DataLoadThread extends Thread {
    final RouteGuide host;

    DataLoadThread(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        RouteDataLoader.from(this.host.appContext).load();
    }
}
