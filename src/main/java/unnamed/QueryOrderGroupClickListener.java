/*
 * Opens OrderDetailActivity for a tapped order group, passing the order id of the matching entry
 * in activity.orders under "order_id".
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.OrderDetailActivity;

class QueryOrderGroupClickListener implements ExpandableListView.OnGroupClickListener{

	final QueryOrderHandler handler;
	
	QueryOrderGroupClickListener(QueryOrderHandler handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Intent intent = new Intent(handler.activity.context, OrderDetailActivity.class);
		int orderId = ((OrderGroup)handler.activity.orders.get(groupPosition)).getOrderId();
		intent.putExtra("order_id", orderId);
		handler.activity.startActivity(intent);
		handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Returning true consumes the click, so the group never collapses; the handler keeps every
		// group expanded.
		return true;
	}

}
