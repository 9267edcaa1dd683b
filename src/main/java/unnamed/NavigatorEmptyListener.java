package unnamed;

import com.norlevik.activity.BNavigatorActivity;

/**
 * Empty implementation of {@link LifecycleCallback} interface.
 */
public class NavigatorEmptyListener implements LifecycleCallback {
	final BNavigatorActivity activity;

	public NavigatorEmptyListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}
}
