/*
 * A runnable acting on its GuideManager's panels; each panel is null-checked, so it can run before
 * either one exists.
 */
package unnamed;

/**
 * Hides the map controls and slides the road name out after refreshDelayed's delay.
 */
class HudUpdateRunnable implements Runnable {
    final GuideManager presenter;

    HudUpdateRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void run() {
        if (this.presenter.trafficPanel != null) {
            this.presenter.trafficPanel.hide();
        }
        if (this.presenter.routePanel != null) {
            this.presenter.routePanel.slideOutRoadName();
        }
    }
}
