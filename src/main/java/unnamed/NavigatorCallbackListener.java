/*
 * Navigation view callback for BNavigatorActivity. Only onRouteCleared and onDataChanged do any
 * work. Tip, location, position, view, mode and guide events are ignored. A data-change tag other
 * than 1 or 2, such as 0 or 3, leaves the activity open.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

/**
 * Implementation of {@link NaviViewCallback} that closes the activity on data changes 1 and 2.
 */
public class NavigatorCallbackListener implements NaviViewCallback {
	final BNavigatorActivity activity;

	public NavigatorCallbackListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRouteCleared() {
		// A cleared route dismisses the loading indicator through the NavigationManager singleton.
		NavigationManager.getInstance().dismissLoading();
	}

	@Override
	public void onTipChanged(int arg0) {

	}

	@Override
	public void onDataChanged(int tag, Object arg1) {
		if (1 == tag) {
			activity.finish();
		} else if (2 == tag) {
			activity.finish();
		}
	}

	@Override
	public void onLocationUpdated(GpsLocation arg0) {

	}

	@Override
	public void onPositionUpdated(RoutePosition arg0) {

	}

	@Override
	public void onViewChanged(String arg0) {

	}

	@Override
	public void onGuideStarted() {

	}

	@Override
	public void onModeChanged(int arg0) {

	}

	@Override
	public void onGuideStopped() {

	}
}
