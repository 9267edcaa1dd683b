/*
 * Click handler for an ActionDialog's positive button: runs the dialog's positiveListener when one
 * is set, then dismisses the dialog in either case.
 */
package unnamed;

import android.view.View;

class ActionDialogPositiveListener implements View.OnClickListener {
	final ActionDialog dialog;

	ActionDialogPositiveListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onAction();
		}
		dialog.dismiss();
	}
}
