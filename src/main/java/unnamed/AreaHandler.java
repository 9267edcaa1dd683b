/*
 * Runs on the fragment's area handler and reacts to the area request: message 6 opens the popup
 * from the newly parsed districts, and -6 shows a request-failed toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class AreaHandler extends Handler {

	final ShopListFragment fragment;
	
	AreaHandler(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}
	
	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case -6:
			AppUtils.showToast(fragment.context, "网络请求失败!");
			break;
		case 6:
			fragment.showAreaPopup(fragment.context, fragment.areaPopupView);
			break;
		}
	}
}
