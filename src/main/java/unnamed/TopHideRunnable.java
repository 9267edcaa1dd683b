/*
 * Run on the UI thread by GuideManager.hideTopOnUi; it calls update on the top raster panel when
 * that panel exists.
 */
package unnamed;

class TopHideRunnable implements Runnable {
    final GuideManager presenter;

    TopHideRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void run() {
        if (this.presenter.topPanel != null) {
            this.presenter.topPanel.update();
        }
    }
}
