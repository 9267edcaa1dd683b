/*
 * On any message, restarts a 5 second countdown for hideTask while the referenced dialog is still
 * alive. The weak reference does not keep the dialog from being collected; once it is gone,
 * messages are ignored. GuideDialog.show sends message 0 here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoHideHandler extends Handler {
	private WeakReference	dialogRef;
	private Runnable		hideTask;

	@Override
	public void handleMessage(Message message) {
		GuideDialog dialog = (GuideDialog) dialogRef.get();
		if (dialog == null) {
			return;
		} else {
			// restart the 5 second timer
			removeCallbacks(hideTask);
			postDelayed(hideTask, 5000L);
			return;
		}
	}
}
