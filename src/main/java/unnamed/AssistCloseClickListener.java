/*
 * Handles a tap on the assist panel's close button. When a close listener is set, it logs a
 * statistic, hides the button, notifies the listener, and hides the guide mask if it is showing;
 * with no listener the tap does nothing.
 */
package unnamed;

import android.view.View;

class AssistCloseClickListener implements View.OnClickListener {
	final AssistIconPanel	owner;

	AssistCloseClickListener(AssistIconPanel assiticonpanel) {
		owner = assiticonpanel;
	}

	@Override
	public void onClick(View view) {
		if (owner.closeListener != null) {
			NaviStatistics.recordEvent(owner.context, "10222", "10222");
			owner.closeButton.setVisibility(View.GONE);
			owner.closeListener.onClose();
			if (owner.maskView != null && owner.maskView.isShown()) {
				owner.maskView.setVisibility(View.GONE);
			}
		}
	}
}
