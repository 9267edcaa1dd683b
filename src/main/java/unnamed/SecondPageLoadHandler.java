/*
 * Handles the second-level industry load. Code 0 hides industryParentProgress and opens the
 * industry popup with industryParentList. Code 1 hides it and toasts a no-info text. Code -1
 * toasts a connection error without hiding the spinner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SecondPageLoadHandler extends Handler {
	final ShopInfoFragment2 host;

	SecondPageLoadHandler(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			host.industryParentProgress.setVisibility(View.GONE);
			host.showIndustryPopup(host.industryParentList);
		} else if (msg.what == 1) {
			host.industryParentProgress.setVisibility(View.GONE);
			AppUtils.showToast(host.context, "暂无信息!");
		} else if (msg.what == -1) {
			AppUtils.showToast(host.context, "网络连接故障!");
		}
	}
}
