/*
 * Tapping an address in the shopping-address list passes it, together with the activity's order
 * and index, to the pay-confirmation screen, then closes the list screen.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.CheckPayInfo;
import com.norlevik.activity.ShoppingAddressActivity;

import java.io.Serializable;

public class AddressItemClickListener implements AdapterView.OnItemClickListener
{
	final ShoppingAddressActivity activity;
	
	public AddressItemClickListener(ShoppingAddressActivity activity)
	{
		this.activity=activity;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id)
	{
		Intent payIntent=new Intent(activity.context,CheckPayInfo.class);
		// The address is read from the shared AppUtils.menuItems list at the tapped index, so that
		// list must hold the same rows the list view shows.
		payIntent.putExtra("address", (Serializable) AppUtils.menuItems.get(index));
		payIntent.putExtra("order", activity.order);
		payIntent.putExtra("index", activity.index);
		activity.startActivity(payIntent);
		activity.finish();
		activity.overridePendingTransition(R.anim.move_from_right, R.anim.move_to_left);
	}
}
