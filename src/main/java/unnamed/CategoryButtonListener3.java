/*
 * A click handler on the shop list. When AppUtils.cuisineItems is empty it calls
 * fragment.requestNearbyShops while online, or sends -1 to mainHandler when offline.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the category filter, first fetching the categories when none are cached yet.
 */
class CategoryButtonListener3 implements View.OnClickListener {

	final ShopListFragment fragment;

	CategoryButtonListener3(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}

	@Override
	public void onClick(View paramView) {
		// categories are fetched once, then shown from the cached list
		if (AppUtils.cuisineItems.size() == 0) {
			if (AppUtils.isNetworkAvailable(fragment.context))
				fragment.requestNearbyShops();
			else
				fragment.mainHandler.sendEmptyMessage(-1);
		} else {
			// Once items are cached, the popup is filled straight from them, with no network check
			// at all.
			Context localContext = fragment.context;
			View localView = fragment.areaPopupView;
			fragment.fillCategoryPopup(localContext, localView);
		}
	}
}
