/*
 * Click handler that only closes the manager's two-button dialog and clears its shared field.
 */
package unnamed;

import android.view.View;

class TwoButtonDismissListener implements View.OnClickListener {
	final DialogManager dialog;

	TwoButtonDismissListener(DialogManager dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissTwoButtonDialog();
	}

}
