/*
 * Click handler that only closes the manager's three-button dialog and clears its shared field.
 */
package unnamed;

import android.view.View;

class ThreeButtonDismissListener implements View.OnClickListener{
	final DialogManager dialog;

	ThreeButtonDismissListener(DialogManager dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissThreeButtonDialog();
	}
	
}
