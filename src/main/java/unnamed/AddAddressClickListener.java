/*
 * Click handler that opens the add-address screen from the shopping-address activity. It starts
 * the screen for a result with request code 1 and slides the new screen in from the right.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.activity.ShoppingAddressActivity;

public class AddAddressClickListener implements View.OnClickListener
{
	final ShoppingAddressActivity activity;
	
	public AddAddressClickListener(ShoppingAddressActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent addressIntent=new Intent(activity.context,AddAddressActivity.class);
		activity.startActivityForResult(addressIntent,1);
		activity.overridePendingTransition(R.anim.move_from_right, R.anim.move_to_left);	
	}
}
