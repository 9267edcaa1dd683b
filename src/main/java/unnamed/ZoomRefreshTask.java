/*
 * After the click delay, reads the current zoom level, stores it in GuideConstants.zoomLevel and
 * passes it to the image cache.
 */
package unnamed;

class ZoomRefreshTask implements Runnable {

    final ZoomClickListener owner;


    ZoomRefreshTask(ZoomClickListener zoomclicklistener) {
        super();
        owner = zoomclicklistener;
    }

    @Override
    public void run() {
        int level = GuideConstants.zoomLevel = NaviSdk.getInstance().getCurrentIndex();
        ImageCache.getInstance().updateZoomLevel(level);
    }
}
