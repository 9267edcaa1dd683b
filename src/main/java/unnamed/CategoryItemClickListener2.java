/*
 * Applies a category picked in the category popup. It labels the category button, closes the
 * popup, resets paging to page 1 and blanks the content, then requests that category's shops, or
 * the first page without a filter for group 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class CategoryItemClickListener2 implements ExpandableListView.OnChildClickListener {

	final ShopListFragment fragment;
	private final Context context;
	
	CategoryItemClickListener2(ShopListFragment paramShopListFragment,
			Context paramContext) {
		fragment = paramShopListFragment;
		context = paramContext;
	}

	@Override
	public boolean onChildClick(ExpandableListView paramExpandableListView,
			View paramView, int paramInt1, int paramInt2, long paramLong) {
		// Group and child positions index straight into the shared cuisineItems and that group's
		// entries, which is the list BrandAdapter shows in the popup.
		CategoryGroup localCategoryGroup = (CategoryGroup) AppUtils.cuisineItems.get(paramInt1);
		ArrayList localArrayList = localCategoryGroup.getEntries();
		LabelEntry localLabelEntry = (LabelEntry) localArrayList.get(paramInt2);
		String str = localLabelEntry.getLabel();
		int i = localLabelEntry.getId();
		fragment.categoryButton.setText(str);
		fragment.categoryPopup.dismiss();
		fragment.pageNumber = 1;
		AppUtils.showBlankLayout(context, fragment.contentLayout);
		fragment.listView.removeFooterView(fragment.footerView);
		if (AppUtils.isNetworkAvailable(context)) {
			// the first group lists all shops
			if (paramInt1 == 0) {
				fragment.requestFirstPage();
			} else {
				// categoryId is stored only here, because MainHandler rereads it to fetch later
				// pages when the result type is 14.
				fragment.categoryId = i;
				String id = String.valueOf(i);
				fragment.requestShopsByCategory(id);
			}
		} else
			fragment.mainHandler.sendEmptyMessage(3);
		// Returning false leaves the click unconsumed.
		return false;
	}
}
