/*
 * Switches the order screen to the second tab. currentPage becomes 2, the type filter and paging
 * reset, and both tabs take the alternate selectors and text colours. The list then reloads, or
 * shows the empty message when offline.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderSecondTabListener implements View.OnClickListener{

	final QueryOrderActivity activity;
	public QueryOrderSecondTabListener(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.currentPage = 2;
		activity.pageIndex = 0;
		activity.pageNumber = 1;
		
		activity.payTab.setTextColor(activity.getResources().getColorStateList(R.drawable.type_text_color));
		activity.payTab.setBackgroundResource(R.drawable.selector_type1_);
		activity.receiveTab.setTextColor(activity.getResources().getColorStateList(R.drawable.type_text_color));
		activity.receiveTab.setBackgroundResource(R.drawable.selector_type2_);
		
		// Dropped so the page-one render in QueryOrderHandler can add it once more without a
		// duplicate footer.
		activity.orderList.removeFooterView(activity.footerView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showBlankLayout(activity.context, activity.contentLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
		
	}

}
