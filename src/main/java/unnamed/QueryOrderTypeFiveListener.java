/*
 * Applies order type filter 5 within the current tab. It sets pageIndex to 5, restarts paging at
 * page 1 and removes the footer, then reloads when the network is up or shows the empty message
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderTypeFiveListener implements View.OnClickListener{

	final QueryOrderActivity activity;
	public QueryOrderTypeFiveListener(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pageIndex = 5;
		activity.pageNumber = 1;
		activity.orderList.removeFooterView(activity.footerView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showBlankLayout(activity.context, activity.contentLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
	}

}
