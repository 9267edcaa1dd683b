/*
 * Applies a district picked in the area popup. It labels the area button, closes the popup, resets
 * paging to page 1 and blanks the content, then requests that area's shops, or the first page
 * without a filter for group 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class AreaItemClickListener implements ExpandableListView.OnChildClickListener {

	final ShopListFragment fragment;
	private final Context context;

	AreaItemClickListener(ShopListFragment paramShopListFragment,
			Context paramContext) {
		fragment = paramShopListFragment;
		context = paramContext;
	}

	@Override
	public boolean onChildClick(ExpandableListView paramExpandableListView,
			View paramView, int paramInt1, int paramInt2, long paramLong) {
		// Group and child positions index straight into the shared districtItems and that group's
		// entries, so the popup's adapter must be built from this same list.
		ItemGroup localItemGroup = (ItemGroup) AppUtils.districtItems.get(paramInt1);
		ArrayList localArrayList = localItemGroup.getEntries();
		District localDistrict = (District) localArrayList.get(paramInt2);
		String str = localDistrict.getText();
		int i = localDistrict.getId();
		fragment.areaButton.setText(str);
		fragment.areaPopup.dismiss();
		fragment.pageNumber = 1;
		AppUtils.showBlankLayout(context, fragment.contentLayout);
		// The footer is detached here so that MainHandler's page-1 branch can add it back exactly
		// once.
		fragment.listView.removeFooterView(fragment.footerView);
		if (AppUtils.isNetworkAvailable(context)) {
			// the first group lists all shops
			if (paramInt1 == 0) {
				fragment.requestFirstPage();
			} else {
				// areaId is stored only on this path, because MainHandler reads it to fetch the
				// next page when the result type is 13.
				fragment.areaId = i;
				String id = String.valueOf(i);
				fragment.requestShopsByArea(id);
			}
		} else
			fragment.mainHandler.sendEmptyMessage(3);
		// Returning false leaves the click unconsumed.
		return false;
	}
}
