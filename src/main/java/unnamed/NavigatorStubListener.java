/*
 * Dialog callback for BNavigatorActivity whose onConfirmed does nothing, so confirming the dialog
 * triggers no action here.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

public class NavigatorStubListener implements DialogCallback {
	final BNavigatorActivity activity;

	public NavigatorStubListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed() {

	}
}
