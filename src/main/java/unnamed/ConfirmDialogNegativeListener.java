/*
 * Negative-button handler for ConfirmDialog: calls negativeListener.onConfirm when a listener is
 * set, then dismisses the dialog whether or not one was.
 */
package unnamed;

import android.view.View;

class ConfirmDialogNegativeListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmDialogNegativeListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (this.dialog.negativeListener != null) {
			this.dialog.negativeListener.onConfirm();
		}

		this.dialog.dismiss();
	}
}
