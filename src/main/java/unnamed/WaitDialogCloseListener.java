/*
 * Progress-image click handler: calls the stored cancel listener by hand, because dismiss alone
 * does not fire onCancel, then dismisses.
 */
package unnamed;

import android.view.View;

class WaitDialogCloseListener implements View.OnClickListener {
	final WaitDialog dialog;

	WaitDialogCloseListener(WaitDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (dialog.cancelListener != null) {
			dialog.cancelListener.onCancel(dialog);
		}
		dialog.dismiss();
	}
}
