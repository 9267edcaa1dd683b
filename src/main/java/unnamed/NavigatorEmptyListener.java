/*
 * Lifecycle listener for BNavigatorActivity whose start and stop callbacks do nothing. It only
 * keeps the activity reference.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

/**
 * Empty implementation of {@link LifecycleListener} interface.
 */
public class NavigatorEmptyListener implements LifecycleListener {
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
