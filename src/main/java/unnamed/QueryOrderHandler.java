/*
 * Main-thread dispatcher for order list results, keyed on msg.what. Code 1 asks for the next page
 * and code 0 renders loaded data. Codes 2 and 3 show a message in place of the list, and -1 toasts
 * a network fault. Rendering branches on pageNumber: page 1 builds the adapter, footer and
 * listeners from scratch, while later pages sync new orders into the existing adapter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderHandler extends Handler{

	final QueryOrderActivity activity;
	
	public QueryOrderHandler(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		int i = 0;
		switch(msg.what){
			case 1:
				// Incremented before the load so the runnable, which reads pageNumber when it
				// runs, requests the following page; for example, 1 becomes 2.
				activity.pageNumber = activity.pageNumber + 1;
				QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.pageIndex);
				break;
			case 0:
				if(QueryOrderActivity.getTotalCount(activity) == 0){
					QueryOrderActivity.showMessageFrom(activity, "暂无信息");
				}else{
					if(activity.pageNumber == 1){
						activity.contentLayout.removeAllViews();
						activity.contentLayout.addView(activity.orderList);
						
						QueryOrderActivity.fillOrderPageFrom(activity);
						QueryOrderActivity.setGroupCount(activity, activity.orders.size());
						
						activity.orderAdapter = new OrderExpandableAdapter(activity.context,
								activity.currentPage, activity.pageIndex, activity.orders);
						// The footer is added before setAdapter, which older ListView versions
						// require for footers to appear.
						activity.orderList.addFooterView(activity.footerView, null, false);
						activity.orderAdapter.setActivity(activity.self);
						activity.orderList.setAdapter(activity.orderAdapter);
						activity.orderList.setGroupIndicator(null);
						
						int groupCount = activity.orderAdapter.getGroupCount();
						// Every group is expanded because group clicks open details rather than
						// toggle.
						for (i = 0; i < groupCount; i++) {
							activity.orderList.expandGroup(i);
						}
						activity.orderList.setOnScrollListener(activity);
						activity.orderList.setOnGroupClickListener(new QueryOrderGroupClickListener(this));
						
						// When the first page already holds every order, the spinner hides and the
						// footer says all orders are shown.
						if(QueryOrderActivity.getTotalCount(activity) == activity.orders.size()){
							activity.loadingBar.setVisibility(View.INVISIBLE);
							activity.footerText.setText("所有的订单都在这里！");
						}
					}else{
						QueryOrderActivity.syncOrdersFrom(activity);
						
						int groupCount = activity.orderAdapter.getGroupCount();
						for (i = 0; i < groupCount; i++) {
							activity.orderList.expandGroup(i);
						}
						
						activity.orderAdapter.notifyDataSetChanged();
						
						// Compares the stored group count with the total; for example, 20 of 20
						// ends loading, while 10 of 20 keeps the spinner visible.
						if(QueryOrderActivity.getGroupCount(activity) == QueryOrderActivity.getTotalCount(activity)){
							activity.loadingBar.setVisibility(View.INVISIBLE);
							activity.footerText.setText("所有订单都在这里！");
						}else{
							activity.loadingBar.setVisibility(View.VISIBLE);
							activity.footerText.setText("数据加载中...");
						}
					}
				}
				break;
			case 2:
				Bundle data = msg.getData();
				String message = data.getString("error");
				QueryOrderActivity.showMessageFrom(activity, message);
				break;
			case 3:
				QueryOrderActivity.showMessageFrom(activity, "网络请求失败!");
				break;
			case -1:
				AppUtils.showToast(activity.context, "网络连接故障！");
				break;
		}
	}

}
