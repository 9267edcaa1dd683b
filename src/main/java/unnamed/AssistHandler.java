/*
 * Handler for the assist panel's delayed UI work, bound to the looper of the thread that builds
 * the panel. Message 1 hides the close button, message 2 hides the guide mask, and other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AssistHandler extends Handler {
	final AssistIconPanel	owner;

	AssistHandler(AssistIconPanel assiticonpanel) {
		super();
		owner = assiticonpanel;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			owner.closeButton.setVisibility(View.GONE);
		} else if (message.what == 2) {
			owner.maskView.setVisibility(View.GONE);
		}
	}
}
