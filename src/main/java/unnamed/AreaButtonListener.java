/*
 * Handles a tap on the area button. When the shared districtItems list is empty, it asks the
 * fragment to fetch the areas, or posts -1 to the main handler when there is no network. Otherwise
 * it opens the area popup at once.
 */
package unnamed;

import android.content.Context;
import android.view.View;

class AreaButtonListener implements View.OnClickListener {
	
	final ShopListFragment fragment;
	
	AreaButtonListener(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		// areas are fetched once, then shown from the cached list
		if (AppUtils.districtItems.size() == 0) {
			if (AppUtils.isNetworkAvailable(fragment.context))
				fragment.requestAreas();
			else{
				fragment.mainHandler.sendEmptyMessage(-1);
			}
		} else {
			Context localContext = fragment.context;
			View localView = fragment.areaPopupView;
			fragment.showAreaPopup(localContext, localView);
		}
	}
}
