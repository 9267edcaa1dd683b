/*
 * After a zoom gesture, caches the SDK's current zoom index and pushes it to ImageCache.
 */
package unnamed;

class ScaleResetTask implements Runnable {
	final RouteGuide owner;
	ScaleResetTask(RouteGuide g) {
		this.owner = g;
	}
	@Override
	public void run() {
		GuideConstants.zoomLevel = NaviSdk.getInstance().getCurrentIndex();
		ImageCache.getInstance().setZoomLevel(GuideConstants.zoomLevel);
	}
}
