/*
 * Runnable whose run only calls loadRouteModels on its GuideManager; the thread it runs on is
 * chosen by whoever posts it.
 */
package unnamed;

/**
 * Loads the route's items for continued navigation off the main thread.
 */
class RoutePlanRunnable implements Runnable {
    final GuideManager presenter;

    RoutePlanRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void run() {
        this.presenter.loadRouteModels();
    }
}
