/*
 * Handles the area list load. Code 0 hides the area spinner and opens the area popup with
 * areaList. Code 1 hides it and toasts a no-info text. Code -1 toasts a connection error without
 * hiding the spinner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PageLoadHandler extends Handler {
	final ShopInfoFragment2 host;

	PageLoadHandler(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			host.areaProgress.setVisibility(View.GONE);
			host.showAreaPopup(host.areaList);
		} else if (msg.what == 1) {
			host.areaProgress.setVisibility(View.GONE);
			AppUtils.showToast(host.context, "暂无信息!");
		} else if (msg.what == -1) {
			AppUtils.showToast(host.context, "网络连接故障!");
		}
	}
}
