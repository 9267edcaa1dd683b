/*
 * Drives the paged list of collected shops. Code 1 raises the page index and requests the next
 * page. Code 0 renders a page: on page 1 it builds the list and its adapter, and on later pages it
 * appends to the adapter that already exists. The shop list, the counts and the page index live in
 * CollectionActivity and are read and written through its static accessors. Codes 2, 3 and -1
 * report failures as an error layout or a toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionHandler extends Handler {
	final CollectionActivity activity;

	public CollectionHandler(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A total of zero replaces the page with an error layout, whatever page was requested.
			if (CollectionActivity.getShopTotalCount(activity) == 0) {
				AppUtils.showErrorLayout(activity, activity.shopPageLayout, "暂无信息");
			} else {
				if (CollectionActivity.getShopPageIndex(activity) == 1) {
					// On page 1, whatever shopPageLayout currently holds, such as an earlier error
					// layout, is swapped for the list view.
					activity.shopPageLayout.removeAllViews();
					activity.shopPageLayout.addView(activity.shopListView);
					
					CollectionActivity.refreshShopsOf(activity);
					CollectionActivity.setShopCount(activity, CollectionActivity.getShops(activity).size());
					
					activity.shopAdapter = new ShopAdapter2(activity, CollectionActivity.getShops(activity));
					// The footer is added before setAdapter because on older platform versions
					// ListView accepts footers only before an adapter is set.
					activity.shopListView.addFooterView(activity.loadMoreFooter, null, false);
					activity.shopListView.setAdapter(activity.shopAdapter);
					activity.shopListView.setOnScrollListener(activity);
					activity.shopListView.setOnItemClickListener(activity);
					
					// On page 1 the end of the list is found by comparing the total with the size
					// of AppUtils.serviceItems. Later pages compare the total with the stored shop
					// count instead.
					if (CollectionActivity.getShopTotalCount(activity) == AppUtils.serviceItems.size()) {
						activity.loadMoreProgress.setVisibility(View.INVISIBLE);
						activity.loadMoreText.setText("所有的商家都在这里！");
					}
				} else {
					CollectionActivity.appendShopsOf(activity);
					activity.shopAdapter.notifyDataSetChanged();
					
					// For example, a total of 25 with 25 shops loaded shows the end message, while
					// 20 loaded keeps the spinner and the loading text.
					if (CollectionActivity.getShopCount(activity) == CollectionActivity.getShopTotalCount(activity)) {
						activity.loadMoreProgress.setVisibility(View.INVISIBLE);
						activity.loadMoreText.setText("所有商家都在这里！");
					} else {
						activity.loadMoreProgress.setVisibility(View.VISIBLE);
						activity.loadMoreText.setText("数据加载中...");
					}
				}
			}
			break;
		case 1:
			// For example, a page index of 2 becomes 3 before requestShopsOf runs.
			CollectionActivity.setShopPageIndex(activity, CollectionActivity.getShopPageIndex(activity) + 1);
			CollectionActivity.requestShopsOf(activity);
			break;	
		case 2:
			String error = msg.getData().getString("error");
			AppUtils.showErrorLayout(activity, activity.shopPageLayout, error);
			break;
		case 3:
			AppUtils.showErrorLayout(activity, activity.shopPageLayout, "网络请求失败!");
			break;
		case -1:
			AppUtils.showToast((Context)activity, "网络连接故障！");
			break;	
		}
	}	
}
