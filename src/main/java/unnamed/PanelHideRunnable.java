/*
 * Posted by GuideManager.hidePanelDelayed after 300 ms; it resets the route panel view if the
 * panel still exists.
 */
package unnamed;

class PanelHideRunnable implements Runnable {
    final GuideManager presenter;

    PanelHideRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void run() {
        if (this.presenter.routePanel != null) {
            this.presenter.routePanel.resetView();
        }
    }
}
