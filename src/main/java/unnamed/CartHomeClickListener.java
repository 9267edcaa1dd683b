/*
 * Home button on the cart. It sets AppUtils.cityId to 1, opens MainActivity with the slide-back
 * animation and finishes the cart screen.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ShoppingCartActivity;

public class CartHomeClickListener implements View.OnClickListener
{
	final ShoppingCartActivity activity;
	
	public CartHomeClickListener(ShoppingCartActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		AppUtils.cityId=1;
		Intent homeIntent=new Intent(activity,MainActivity.class);
		activity.startActivity(homeIntent);
		// The transition is overridden right after startActivity so that it applies to this
		// launch.
		activity.overridePendingTransition(R.anim.move_from_left, R.anim.move_to_right);
		activity.finish();
	}
}
