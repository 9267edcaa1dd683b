package unnamed;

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
		activity.pageNumber = 1;
		
		activity.payTab.setBackgroundResource(2130837615);
		activity.receiveTab.setBackgroundResource(2130837617);
		
		activity.orderList.removeFooterView(activity.footerView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showBlankLayout(activity.context, activity.contentLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
		
	}

}
