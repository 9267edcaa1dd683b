/*
 * Switches the order screen to the first tab: sets currentPage to 1, resets the type filter and
 * paging, restyles both tabs and reloads the list.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderFirstTabListener implements View.OnClickListener{

	final QueryOrderActivity activity;
	public QueryOrderFirstTabListener(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.currentPage = 1;
		activity.pageIndex = 0;
		// pageNumber 1 makes QueryOrderHandler rebuild the list instead of appending to it.
		activity.pageNumber = 1;
		
		activity.payTab.setBackgroundResource(R.drawable.selector_type1);
		activity.receiveTab.setBackgroundResource(R.drawable.selector_type2);
		
		// Removed here because the page-one path in QueryOrderHandler adds the footer again.
		activity.orderList.removeFooterView(activity.footerView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showBlankLayout(activity.context, activity.contentLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
		
	}

}
