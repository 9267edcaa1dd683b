/*
 * Applies the category picked in the news popup: it stores the id and label on NewsListFragment,
 * closes the popup, resets paging to page 1, and reloads the list. Without a network it sends
 * message 3 to the fragment's news handler instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListFragment owner;

	PopupItemClickListener(final NewsListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int pos, final long id) {
		// The position indexes AppUtils.areaItems, so the popup's list must be in the same order.
		ValueEntry entry = (ValueEntry) AppUtils.areaItems.get(pos);
		owner.categoryId = entry.getId();
		owner.categoryLabel.setText(entry.getValue());
		owner.categoryPopup.dismiss();
		owner.pageIndex = 1;
		AppUtils.showBlankLayout(owner.context, owner.contentLayout);
		// The footer is removed before the reload so the reset list starts without it.
		owner.newsListView.removeFooterView(owner.footerView);
		if (AppUtils.isNetworkAvailable(owner.context)) {
			owner.loadCategoryNews(entry.getId());
		} else {
			owner.newsHandler.sendEmptyMessage(3);
		}
	}
}
