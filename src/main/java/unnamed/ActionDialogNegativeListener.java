/*
 * Click handler for an ActionDialog's negative button: runs the dialog's negativeListener when one
 * is set, then dismisses the dialog in either case.
 */
package unnamed;

import android.view.View;

class ActionDialogNegativeListener implements View.OnClickListener{
	final ActionDialog dialog;

	ActionDialogNegativeListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onAction();
		}
		dialog.dismiss();
	}
}
