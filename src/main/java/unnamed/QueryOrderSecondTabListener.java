package unnamed;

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
		
		activity.payTab.setTextColor(activity.getResources().getColorStateList(2130837643));
		activity.payTab.setBackgroundResource(2130837616);
		activity.receiveTab.setTextColor(activity.getResources().getColorStateList(2130837643));
		activity.receiveTab.setBackgroundResource(2130837618);
		
		activity.orderList.removeFooterView(activity.footerView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showBlankLayout(activity.context, activity.contentLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
		
	}

}
