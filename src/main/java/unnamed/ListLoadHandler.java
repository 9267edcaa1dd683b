/*
 * Handles the result of the industry list load. Code 0 hides the spinner and opens the industry
 * parent popup with industryList. Code 1 hides it and toasts the bundled msg. Code -1 toasts a
 * connection error and leaves the spinner visible.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ListLoadHandler extends Handler {
	final ShopInfoFragment2 host;

	ListLoadHandler(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String resultMessage = msg.getData().getString("msg");
		if (msg.what == 0) {
			host.industryProgress.setVisibility(View.GONE);
			host.showIndustryParentPopup(host.industryList);
		} else if (msg.what == 1) {
			host.industryProgress.setVisibility(View.GONE);
			AppUtils.showToast(host.context, resultMessage);
		} else if (msg.what == -1) {
			AppUtils.showToast(host.context, "网络连接故障!");
		}
	}
}
