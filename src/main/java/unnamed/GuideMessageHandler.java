/*
 * Receives registry messages for the assist panel: init subscribes to 4142 and 4144, and 4144
 * hides the close button. On 4142 it shows the close button and logs a statistic each time. While
 * the preference flag is still true (the default), it also shows the mask, schedules the mask's
 * hide after 5 seconds through guideHandler message 2, and clears the flag, so the mask appears
 * only once.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class GuideMessageHandler extends UniqueIntHandler {
	final AssistIconPanel	owner;

	GuideMessageHandler(AssistIconPanel assiticonpanel) {
		super();
		owner = assiticonpanel;
	}

	@Override
	public void init() {
		addUniqueId(4142);
		addUniqueId(4144);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 4142) {
			owner.closeButton.setVisibility(View.VISIBLE);
			// show the guide mask only the first time
			if (PreferenceStore.getInstance(owner.context).getBoolean("sp_rg_main_auxiliary_guide", true)) {
				owner.maskView.setVisibility(View.VISIBLE);
				// Dropping any pending message 2 first keeps a single 5 second timer.
				owner.guideHandler.removeMessages(2);
				owner.guideHandler.sendEmptyMessageDelayed(2, 5000L);
				PreferenceStore.getInstance(owner.context).putBoolean("sp_rg_main_auxiliary_guide", false);
			}
			NaviStatistics.recordEvent(owner.context, "10221", "10221");
		} else if (message.what == 4144) {
			owner.closeButton.setVisibility(View.GONE);
		}
	}
}
