/*
 * A dismiss listener set on the sort popup. Its onDismiss body is empty, so closing the popup does
 * nothing more.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
	
	final ShopListFragment fragment;

	PopupDismissListener3(ShopListFragment paramShopListFragment){
		fragment = paramShopListFragment;
	}
	
	@Override
	public void onDismiss() {

	}
}
