/*
 * Button listener for the invalid-order dialog. It dismisses the dialog, then finishes the
 * activity held by the PayCheckHandler.
 */
package unnamed;

import android.content.DialogInterface;

class PayErrorDialogListener implements DialogInterface.OnClickListener {
	final PayCheckHandler handler;
	
	PayErrorDialogListener(PayCheckHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.info.finish();
	}
}
