/*
 * Drives the product list's UI from messages the fragment sends: a network toast, a parsed page, a
 * request for the next page, and error texts. A parsed page either rebuilds the list for page 1 or
 * appends to the existing adapter and updates the footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductListHandler2 extends Handler {
	final ProductListFragment2 fragment;

	ProductListHandler2(ProductListFragment2 fragment2) {
		fragment = fragment2;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			AppUtils.showToast(fragment.context,"网络连接故障！");
			break;
		case 0:
			// serverCount comes from the latest parsed response, so zero means the query matched
			// nothing.
			if (fragment.serverCount == 0) {
				fragment.showMessage("暂无信息");
			} else {
				if (fragment.page == 1) { // Refreshing the list of master loading data
					fragment.container.removeAllViews();
					fragment.container.addView(fragment.listView);
					fragment.loadFirstPage();
					fragment.loadedCount = fragment.items.size();
					fragment.adapter = new RefreshableProductAdapter(
							fragment.context, fragment.items);
					// Passing false makes the footer non-selectable, so item clicks never map to
					// it.
					fragment.listView.addFooterView(fragment.footerView,
							null, false);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.setOnScrollListener(fragment);
					fragment.listView.setOnItemClickListener(fragment.itemClickListener);
					if (fragment.serverCount == fragment.items.size()) { // Indicating that all the data loaded
						fragment.footerProgress.setVisibility(View.INVISIBLE);
						fragment.footerText.setText("所有的产品都在这里！");
					}
				} else { // Load data at the end
					fragment.appendPage();
					fragment.adapter.notifyDataSetChanged();
					// Example: 10 loaded plus 7 appended with serverCount 17 gives the end text;
					// 17 of 23 keeps the spinner.
					if (fragment.loadedCount == fragment.serverCount) {
						fragment.footerProgress.setVisibility(View.INVISIBLE);
						fragment.footerText.setText("所有产品都在这里！");
					} else {
						fragment.footerProgress.setVisibility(View.VISIBLE);
						fragment.footerText.setText("数据加载中...");
					}
				}
			}
			break;
		case 1: {
			fragment.page++;
			if (fragment.pid == null)
				fragment.loadPage(fragment.currentCategoryId());
			else
				fragment.loadByKeyword(fragment.pid);
		}
			break;
		case 2:String error=msg.getData().getString("error");
	       fragment.showMessage(error);
			break;
		case 3:fragment.showMessage("网络请求失败!");
			break;
		default:
			break;
		}
	}
	
}
