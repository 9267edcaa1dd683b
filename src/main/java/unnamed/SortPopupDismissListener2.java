/*
 * Dismiss callback attached by showSortPopup; its onDismiss body is empty, so closing the popup
 * triggers nothing.
 */
package unnamed;

import android.widget.PopupWindow;

class SortPopupDismissListener2 implements PopupWindow.OnDismissListener {
	final ProductListFragment fragment;
	SortPopupDismissListener2(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void onDismiss() {
		
	}

}
