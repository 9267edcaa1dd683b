/*
 * Click handler that passes the clicked view to showSortPopup, so the popup anchors to whichever
 * view the listener is set on.
 */
package unnamed;

import android.view.View;

/**
 * Opens the shop sort popup anchored to the clicked button.
 */
class SortButtonListener3 implements View.OnClickListener {
	final ShopListFragment fragment;
	SortButtonListener3(ShopListFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View v) {
		fragment.showSortPopup(v);
	}

}
