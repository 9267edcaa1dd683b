/*
 * Popup dismiss listener that holds a ShopInfoFragment2 reference; its onDismiss is empty, so
 * dismissal triggers nothing extra.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListenerD implements PopupWindow.OnDismissListener {
	final ShopInfoFragment2 host;

	PopupDismissListenerD(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void onDismiss() {
	}
}
