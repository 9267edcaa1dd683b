/*
 * Click handler for sortButton that opens the sort popup anchored below the clicked view.
 */
package unnamed;

import android.view.View;

class SortButtonListener2 implements View.OnClickListener {
	final ProductListFragment fragment;
	SortButtonListener2(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View v) {
		fragment.showSortPopup(v) ;
	}

}
