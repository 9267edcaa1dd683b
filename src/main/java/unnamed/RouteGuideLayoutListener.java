/*
 * One-shot layout listener: after the first layout it unregisters itself, stores the container's
 * height and width in GuideConstants, then repositions the compass.
 */
package unnamed;

import android.view.ViewTreeObserver;

class RouteGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final RouteGuide owner;
	RouteGuideLayoutListener(RouteGuide g) {
		this.owner = g;
	}
	@Override
	public void onGlobalLayout() {
		if (owner.mapContainer != null) {
			owner.mapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			GuideConstants.speedStep = owner.mapContainer.getHeight();
			GuideConstants.speedMode = owner.mapContainer.getWidth();
			owner.updateCompassLocation(owner.appContext);
		}
	}
}
