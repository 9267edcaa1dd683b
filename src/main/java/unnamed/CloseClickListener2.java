/*
 * Closes the shopping-address screen and plays the slide-out to the right. The animation call
 * comes after finish so that it applies to this exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ShoppingAddressActivity;

public class CloseClickListener2 implements View.OnClickListener
{
	final ShoppingAddressActivity activity;
	
	public CloseClickListener2(ShoppingAddressActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.move_from_left, R.anim.move_to_right);	
	}
}
