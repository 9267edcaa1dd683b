/*
 * Cancelling the rerouting wait dialog closes it and ends navigation through the owning guide.
 */
package unnamed;

import android.content.DialogInterface;

class NavCancelListener implements DialogInterface.OnCancelListener {
	final RouteGuide owner;
	NavCancelListener(RouteGuide g) {
		this.owner = g;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		GuideManager.getInstance().dismissWaitDialog();
		this.owner.finishNavigation();
	}
}
