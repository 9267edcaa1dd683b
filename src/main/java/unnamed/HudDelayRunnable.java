/*
 * Posted by GuideManager.stopGuide with a 500 ms delay; it shows the HUD popup if the manager
 * still holds one at that time.
 */
package unnamed;

class HudDelayRunnable implements Runnable {
    final GuideManager presenter;

    HudDelayRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.presenter.hudPanel != null) {
            this.presenter.hudPanel.showPopup();
        }
    }
}
