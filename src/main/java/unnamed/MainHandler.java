/*
 * Turns message codes into UI work on the fragment. Code 1 fetches the next page of the list type
 * last answered. Code 0 builds or extends the shop list from the freshly parsed rankItems. Codes
 * -1, 2, 3 and 4 report network or server errors. It reads and writes the fragment's paging fields
 * directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainHandler extends Handler {
	
	final ShopListFragment fragment;
	
	MainHandler(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			// load the next page of whichever list was requested last
			if(fragment.resultType == 13){
				fragment.pageNumber = fragment.pageNumber + 1;
				String id = String.valueOf(fragment.areaId);
				fragment.requestShopsByArea(id);
				break;
			}
			if(fragment.resultType == 14){
				fragment.pageNumber = fragment.pageNumber + 1;
				String id = String.valueOf(fragment.categoryId);
				fragment.requestShopsByCategory(id);
				break;
			}
			if(fragment.resultType == 8){
				fragment.pageNumber = fragment.pageNumber + 1;
				fragment.requestFirstPage();
				break;
			}
			if(fragment.resultType == 15){
				fragment.pageNumber = fragment.pageNumber + 1;
				fragment.requestShopsBySort(AppUtils.typeId);
				break;
			}
			break;
		case -1:
			AppUtils.showToast(fragment.context, "网络连接故障！");
			break;
		case 0:
			// A count of 0 from the server replaces the list with the no-info message, whatever
			// the page.
			if(fragment.totalCount == 0){
				fragment.showMessage("暂无信息");
				break;
			}
			// Page 1 swaps the blank or message layout for the list and builds a fresh adapter.
			// The footer is added as not selectable, and the fragment becomes the scroll and click
			// listener.
			if(fragment.pageNumber == 1){
				fragment.contentLayout.removeAllViews();
				fragment.contentLayout.addView(fragment.listView);
				fragment.refreshShopList();
				fragment.loadedCount = fragment.shopList.size();
				fragment.shopAdapter = new ShopAdapter(fragment.context, fragment.shopList);
				fragment.listView.addFooterView(fragment.footerView, null, false);
				fragment.listView.setAdapter(fragment.shopAdapter);
				fragment.listView.setOnScrollListener(fragment);
				fragment.listView.setOnItemClickListener(fragment);
				// If the whole result fitted in this page, for example a count of 7 with 7
				// entries, the footer shows the end text at once. With a count of 25 and 10
				// entries, it shows loading.
				if(fragment.totalCount == AppUtils.rankItems.size()){
					fragment.footerProgress.setVisibility(View.INVISIBLE);
					fragment.footerText.setText("所有的商家都在这里！");
					fragment.footerText.setClickable(false);
				}else{
					fragment.footerProgress.setVisibility(View.VISIBLE);
					fragment.footerText.setText("数据加载中...");
				}
				fragment.shopAdapter.notifyDataSetChanged();
				break;
			}
			// For later pages, appendShops adds the parsed page to the same list the adapter
			// holds, so notifying the adapter is enough. For example, with a count of 25, pages of
			// 10, 10 and 5 reach loadedCount 25 on page 3.
			fragment.appendShops();
			fragment.shopAdapter.notifyDataSetChanged();
			if(fragment.loadedCount == fragment.totalCount){
				fragment.footerProgress.setVisibility(View.INVISIBLE);
				fragment.footerText.setText("所有商家都在这里！");
				fragment.footerText.setClickable(false);
				break;
			}
			fragment.footerProgress.setVisibility(View.VISIBLE);
			fragment.footerText.setText("数据加载中...");
			fragment.footerText.setClickable(false);
			break;
		case 2:
			fragment.showMessage("网络请求失败!");
			break;
		case 3:
			fragment.showMessage("网络连接故障！");
			break;
		case 4:
			// Code 4 comes from onError, which puts the text in the bundle under "error".
			Bundle localBundle = message.getData();
			String str = localBundle.getString("error");
			fragment.showMessage(str);
			break;
		}
	}
}
