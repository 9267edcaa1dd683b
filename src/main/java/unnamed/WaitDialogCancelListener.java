/*
 * Cancel handler for the wait dialog: logs the cancel and asks the RoutePlanController singleton
 * to cancel its calculation request.
 */
package unnamed;

import android.content.DialogInterface;

class WaitDialogCancelListener implements DialogInterface.OnCancelListener {
	final DialogManager dialog;

	WaitDialogCancelListener(DialogManager manager) {
		this.dialog = manager;
	}

	public void onCancel(DialogInterface dialogInterface) {
		AppLog.log("RoutePlan", "WaitProgress onCancel!");
		RoutePlanController.getInstance().cancelCalcRequest();
	}
}
