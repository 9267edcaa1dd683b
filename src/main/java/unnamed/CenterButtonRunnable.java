/*
 * Runnable held by GuideManager that, when run, records a button-click action with MapViewState,
 * but only when ImageCache reports that the return button is needed.
 */
package unnamed;

class CenterButtonRunnable implements Runnable {
    final GuideManager presenter;

    CenterButtonRunnable(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void run() {
        if (ImageCache.getInstance().isReturnButtonNeeded()) {
            MapViewState.getInstance().recordAction("[\u56de\u8f66\u4f4d]\u6309\u94ae\u70b9\u51fb");
        }
    }
}
