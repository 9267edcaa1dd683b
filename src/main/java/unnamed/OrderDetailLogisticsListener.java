/*
 * Opens the logistics screen for the current order, passing activity.orderId as read at click time
 * as the "order_id" extra and sliding up; the order detail screen stays open beneath it.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.OrderDetailActivity;
import com.norlevik.activity.ViewLogisticsActivity;

/**
 * 查看物流侦听器
 */
public class OrderDetailLogisticsListener implements View.OnClickListener {

	// 所属界面
	final OrderDetailActivity activity;
	
	// 监听器
	public OrderDetailLogisticsListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		final Intent intent = new Intent(activity.context, ViewLogisticsActivity.class);
		intent.putExtra("order_id", activity.orderId);
		activity.startActivity(intent);
		// 窗口切换动画
		activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

}
