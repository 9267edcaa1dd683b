/*
 * Tapping a row in the logistics list opens SendGoodsActivity. The tapped ItemEntry goes under
 * "wuliu" and the activity's orderId under "order_id".
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SendGoodsActivity;
import com.norlevik.activity.WuliuListActivity;

public class WuliuItemClickListener implements AdapterView.OnItemClickListener
{
	final WuliuListActivity activity;
	
	public WuliuItemClickListener(WuliuListActivity activity)
	{
		this.activity=activity;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id)
	{
		// The entry comes from the shared AppUtils.timeItems list at the tapped index, so that
		// list must match the rows shown on screen.
		ItemEntry entry=(ItemEntry)AppUtils.timeItems.get(index);
		Intent sendIntent=new Intent(activity.context,SendGoodsActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("wuliu", entry);
		bundle.putInt("order_id", activity.orderId);
		// Both values travel in one Bundle added with putExtras, so the receiving screen reads
		// them as ordinary extras.
		sendIntent.putExtras(bundle);
		activity.startActivity(sendIntent);
		activity.overridePendingTransition(R.anim.move_from_right, R.anim.move_to_left);
	}
}
