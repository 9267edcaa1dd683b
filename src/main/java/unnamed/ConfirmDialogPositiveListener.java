/*
 * Positive-button handler for ConfirmDialog: calls positiveListener.onConfirm when a listener is
 * set, then always dismisses the dialog.
 */
package unnamed;

import android.view.View;

class ConfirmDialogPositiveListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmDialogPositiveListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (this.dialog.positiveListener != null) {
			this.dialog.positiveListener.onConfirm();
		}
		this.dialog.dismiss();
	}
}
