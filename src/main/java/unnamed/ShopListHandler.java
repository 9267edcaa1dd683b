/*
 * Handles the shop list fragment's messages: network toast, parsed page, next-page request, and
 * error texts. A parsed page rebuilds the list from rankItems when page is 1; otherwise it appends
 * and refreshes the adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShopListHandler extends Handler {
	final ShopListFragment2 fragment;

	ShopListHandler(ShopListFragment2 fragment2) {
		fragment = fragment2;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			AppUtils.showToast(fragment.context, "网络连接故障！");
			break;
		case 0:
			if (fragment.serverCount == 0) {
				fragment.showMessage("暂无信息");
			} else {
				if (fragment.page == 1) { // Refreshing the list of master loading data
					fragment.container.removeAllViews();
					fragment.container.addView(fragment.listView);
					fragment.loadFirstPage();
					fragment.loadedCount = fragment.items.size();
					fragment.adapter = new ShopAdapter(fragment.context,
							fragment.items);
					// Added only when the list view has no footer yet, so later page-1 responses reuse it.
					if (fragment.listView.getFooterViewsCount() == 0) {
						fragment.listView.addFooterView(fragment.footerView, null, false);
					}
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.setOnScrollListener(fragment);
					fragment.listView.setOnItemClickListener(fragment);
					// Compares against the page just parsed, not items; serverCount 8 with 8
					// parsed shows the end text at once, while 15 with 10 keeps the spinner.
					if (fragment.serverCount == AppUtils.rankItems.size()) {
						fragment.progressBar.setVisibility(View.INVISIBLE);
						fragment.footerText.setText("所有的商家都在这里！");
					}
				} else { // Load data at the end
					fragment.appendPage();
					fragment.adapter.notifyDataSetChanged();
					// loadedCount was set by appendPage to the new items size.
					if (fragment.loadedCount == fragment.serverCount) {
						fragment.progressBar.setVisibility(View.INVISIBLE);
						fragment.footerText.setText("所有商家都在这里！");
					} else {
						fragment.progressBar.setVisibility(View.VISIBLE);
						fragment.footerText.setText("数据加载中...");
					}
				}
			}
			break;
		case 1:
			fragment.page++;
			// Uses the static keyword, which newInstance and search set, not a per-instance value.
			fragment.loadData(ShopListFragment2.keyword);
			break;
		case 2:   // Loading error data
			String error=msg.getData().getString("error");
			// The text comes from the error key set by ShopListFragment2.onError.
			fragment.showMessage(error);
			break;
		case 3:
			fragment.showMessage("网络请求失败!");
			break;
		default:
			break;
		}	
	}
	
}
