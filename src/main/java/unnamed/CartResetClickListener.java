/*
 * Leaving the cart sets every ItemBundle total and every OrderItem mode in AppUtils.typeItems back
 * to 0, then closes the screen with a slide-out animation.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ShoppingCartActivity;

public class CartResetClickListener implements View.OnClickListener
{
	final ShoppingCartActivity activity;
	
	public CartResetClickListener(ShoppingCartActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The reset runs before finish so that the shared list no longer holds edit mode once the
		// cart has closed.
		int groupCount=AppUtils.typeItems.size();
		for(int i=0;i<groupCount;i++)
		{
			((ItemBundle)(AppUtils.typeItems.get(i))).setTotal(0);
			int childCount=((ItemBundle)(AppUtils.typeItems.get(i))).getItems().size();
			for(int j=0;j<childCount;j++)						
				((OrderItem)(((ItemBundle)(AppUtils.typeItems.get(i))).getItems().get(j))).setMode(0);										
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.move_from_left, R.anim.move_to_right);
	}
}
