/*
 * Runs on the fragment's category handler and reacts to the category request: message 5 fills and
 * shows the category popup, and -5 shows a request-failed toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CategoryHandler2 extends Handler {

	final ShopListFragment fragment;
	
	CategoryHandler2(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}
	
	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		default:
			break;
		case -5:
			AppUtils.showToast(fragment.context, "网络请求失败！");
			break;
		case 5:
			// The category popup is built on areaPopupView, the same inflated view that the area
			// popup shows.
			fragment.fillCategoryPopup(fragment.context, fragment.areaPopupView);
			break;
		}
	}
}
