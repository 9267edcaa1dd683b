/*
 * Second-button handler of the three-button dialog: closes that dialog through DialogManager
 * first, then runs the manager's DialogCallback when one is set.
 */
package unnamed;

import android.view.View;

class ThreeButtonConfirmListener implements View.OnClickListener {
	final DialogManager dialog;

	ThreeButtonConfirmListener(DialogManager dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissThreeButtonDialog();
		if (dialog.callback != null) {
			dialog.callback.onConfirmed();
		}
	}

}
