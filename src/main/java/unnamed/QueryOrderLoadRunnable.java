/*
 * Builds an order list request from the logged-in user id, the two stored integers and the
 * activity's pageNumber as read at run time. It then hands the request to a new HttpRequestTask
 * along with the activity.
 */
package unnamed;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderLoadRunnable implements Runnable{

	final QueryOrderActivity activity;
	private final int pageIndex;
	private final int pageSize;
	
	public QueryOrderLoadRunnable(QueryOrderActivity activity, 
			int pageIndex, int pageSize){
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	@Override
	public void run() {
		ApiRequest request = ApiRequest.orderList(AppUtils.locationInfo.getUserId(), 
				pageIndex, pageSize, activity.pageNumber);
		
		new HttpRequestTask(request, activity);
	}

}
