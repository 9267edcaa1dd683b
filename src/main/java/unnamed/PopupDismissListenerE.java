/*
 * Popup dismiss listener that holds a ShopInfoFragment2 reference; its onDismiss is empty, so
 * dismissal triggers nothing extra.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListenerE implements PopupWindow.OnDismissListener {
	final ShopInfoFragment2 host;

	PopupDismissListenerE(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void onDismiss() {
	}
}
