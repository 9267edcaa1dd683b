/*
 * Applies a choice from the sort popup. It stores the entry's id in the shared AppUtils.typeId,
 * labels the sort button with the entry's note, closes the popup and resets to page 1. It then
 * requests the sorted list, or shows the offline message through code 3.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener2 implements AdapterView.OnItemClickListener {

	final ShopListFragment fragment;
	
	SortItemClickListener2(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		NoteEntry localNoteEntry = (NoteEntry) AppUtils.priceItems.get(paramInt);
		String str1 = String.valueOf(localNoteEntry.getId());
		// typeId is kept in the shared field because MainHandler rereads it to request later pages
		// when the result type is 15.
		AppUtils.typeId = str1;
		String str2 = localNoteEntry.getNote();
		fragment.sortButton.setText(str2);
		fragment.sortPopup.dismiss();
		fragment.pageNumber = 1;
		AppUtils.showBlankLayout(fragment.context, fragment.contentLayout);
		fragment.listView.removeFooterView(fragment.footerView);
		if (AppUtils.isNetworkAvailable(fragment.context))
			fragment.requestShopsBySort(AppUtils.typeId);
		else
			fragment.mainHandler.sendEmptyMessage(3);
	}
}
